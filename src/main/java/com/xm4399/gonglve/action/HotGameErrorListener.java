/*
 * On a failed hot-game request, logs the error, hides Guide_AllFragment's progress bar and shows
 * its no-network view; no paging state is touched.
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;


class HotGameErrorListener implements Response.ErrorListener {
    final Guide_AllFragment owner;

    HotGameErrorListener(Guide_AllFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", error.getMessage(), error);
        owner.showProgressBar(false);
        owner.showNoWifi(true);
    }
}
