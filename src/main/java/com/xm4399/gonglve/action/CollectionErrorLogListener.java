/*
 * Volley error listener that only logs the error and its stack trace under tag "TAG", leaving the
 * screen unchanged.
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;


class CollectionErrorLogListener implements Response.ErrorListener {

    final VideoDetailActivity activity;

    CollectionErrorLogListener(VideoDetailActivity a){
        activity = a;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("TAG", volleyError.getMessage(), volleyError);
    }
}
