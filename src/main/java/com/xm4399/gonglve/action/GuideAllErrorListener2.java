package com.xm4399.gonglve.action;

import android.util.Log;

/**
 * Any request error, whatever its kind, is logged, then hides the progress bar and shows the
 * no-network view.
 */
class GuideAllErrorListener2 implements com.a.a.u_2 {
    final Guide_AllFragment fragment;

    GuideAllErrorListener2(Guide_AllFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void a(com.a.a.aa error) {
        Log.e("TAG", error.getMessage(), error);
        this.fragment.showProgressBar(false);
        this.fragment.showNoWifi(true);
    }
}
