/*
 * Volley error listener that only logs the error with its stack trace under tag "TAG"; the screen
 * stays as it is.
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;


class SubscribeErrorLogListener implements Response.ErrorListener {

    final VideoDetailActivity activity;

    SubscribeErrorLogListener(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("TAG", volleyError.getMessage(), volleyError);
    }

}
