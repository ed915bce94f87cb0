package com.xm4399.gonglve.action;

import android.util.Log;

import com.a.a.aa;
import com.a.a.u_2;

class NewsBodyErrorListener implements u_2 {
    final NewsDetailActivity activity;

    NewsBodyErrorListener(final NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(aa error) {
        // On failure, log the error and start the body load again.
        Log.e("TAG", error.getMessage(), error);
        activity.loadNewBodyData();
    }
}
