package com.xm4399.gonglve.action;

import android.util.Log;

import com.a.a.aa;
import com.a.a.u_2;

class GameProjectErrorListener implements u_2 {
    final SearchGuideAllActivity activity;

    GameProjectErrorListener(final SearchGuideAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(aa error) {
        // Errors are only logged. The previous results stay on screen.
        Log.e("TAG", error.getMessage(), error);
    }
}
