/*
 * On a failed request for Guide_MineFragment, hides the progress bar and shows the no-network
 * view. For a pull-to-refresh load it also ends the grid's refreshing state.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MineErrorListener implements Response.ErrorListener {
    final Guide_MineFragment fragment;

    MineErrorListener(Guide_MineFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.showProgressBar(false);
        fragment.showNoWifi(true);
        if (fragment.mTag.equals("refresh")) {
            fragment.mGridView.onRefreshComplete();
        }
    }
}
