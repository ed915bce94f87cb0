package com.xm4399.gonglve.action;

import android.util.Log;

/**
 * Any failure replaces the page with the no-network view.
 */
class DetailErrorListener implements com.a.a.u_2 {
    final NewsDetailActivity owner;

    DetailErrorListener(NewsDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void a(com.a.a.aa volleyError) {
        Log.e("TAG", volleyError.getMessage(), volleyError);
        owner.showProgressBar(false);
        owner.showNoWifi(true);
    }
}
