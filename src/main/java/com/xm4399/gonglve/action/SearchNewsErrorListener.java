package com.xm4399.gonglve.action;

import android.util.Log;

import com.a.a.aa;
import com.a.a.u_2;

class SearchNewsErrorListener implements u_2 {
    final SearchInternalActivity activity;

    SearchNewsErrorListener(final SearchInternalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(aa error) {
        // Errors are only logged. The results list is left as it was.
        Log.e("TAG", error.getMessage(), error);
    }

}
