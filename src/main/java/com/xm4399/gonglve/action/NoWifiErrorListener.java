/*
 * On any failure of a request it is attached to, whatever the error kind, hides the detail
 * screen's progress bar and shows the no-network view.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.android.volley.VolleyError;


class NoWifiErrorListener implements Response.ErrorListener {
    final NewsDetailActivity activity;

    NoWifiErrorListener(final NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showProgressBar(false);
        activity.showNoWifi(true);
    }
}
