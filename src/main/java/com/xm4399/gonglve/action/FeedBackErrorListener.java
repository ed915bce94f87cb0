package com.xm4399.gonglve.action;

import android.util.Log;

class FeedBackErrorListener implements com.a.a.u_2 {
    final FeedBackActivity activity;

    FeedBackErrorListener(FeedBackActivity a) {
        this.activity = a;
    }

    /**
     * Errors are only logged, and FeedBackActivity is not touched.
     */
    @Override
    public void a(com.a.a.aa error) {
        Log.d("TAG", error.toString());
    }
}
