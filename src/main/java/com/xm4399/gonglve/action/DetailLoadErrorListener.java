/*
 * On a failed request it logs the error, calls showProgressBar(false) and showNoWifi(true), and
 * loads nothing further.
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;


class DetailLoadErrorListener implements Response.ErrorListener {

    final VideoDetailActivity activity;

    DetailLoadErrorListener(VideoDetailActivity a){
        activity = a;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("TAG", volleyError.getMessage(), volleyError);
        activity.showProgressBar(false);
        activity.showNoWifi(true);
    }
}
