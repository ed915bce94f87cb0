/*
 * Volley error listener that logs the failure and stack trace under tag "TAG" and changes nothing
 * on screen.
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;


class ReplyErrorLogListener implements Response.ErrorListener {

    final VideoDetailActivity activity;

    ReplyErrorLogListener(VideoDetailActivity a){
        activity = a;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("TAG", volleyError.getMessage(), volleyError);
    }

}
