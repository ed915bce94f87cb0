/*
 * On a failed article detail request, logs the error, hides the progress bar and shows the
 * no-network view. No paging state is changed here.
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class DetailErrorListener implements Response.ErrorListener {
    final NewsDetailActivity owner;

    DetailErrorListener(NewsDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("TAG", volleyError.getMessage(), volleyError);
        owner.showProgressBar(false);
        owner.showNoWifi(true);
    }
}
