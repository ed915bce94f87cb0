package com.xm4399.gonglve.action;

import android.util.Log;

class ListErrorListener implements com.a.a.u_2 {
    final ListActivity activity;

    ListErrorListener(ListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.aa error) {
        Log.e("TAG", error.getMessage(), error);
        activity.showProgressBar(false);
        activity.showNoWifi(true);
        // A failed further page gives its number back, so a later scroll asks for it again.
        if (activity.mLoadTag.equals("loadingMore")) {
            activity.pageNum--;
            activity.mContinueLoad = true;
        }
    }
}
