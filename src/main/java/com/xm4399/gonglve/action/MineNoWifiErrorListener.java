/*
 * Error callback for MineFragment that hides the progress bar and shows the no-network view,
 * whatever the failure was.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MineNoWifiErrorListener implements Response.ErrorListener {
    final MineFragment fragment;

    MineNoWifiErrorListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.showProgressBar(false);
        fragment.showNoWifi(true);
    }
}
