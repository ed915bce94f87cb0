package com.xm4399.gonglve.action;

import com.a.a.aa;
import com.a.a.u_2;

class NoWifiErrorListener implements u_2 {
    final NewsDetailActivity activity;

    NoWifiErrorListener(final NewsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * On any request error, stop the progress bar and show the no-network view.
     */
    @Override
    public void a(aa error) {
        activity.showProgressBar(false);
        activity.showNoWifi(true);
    }
}
