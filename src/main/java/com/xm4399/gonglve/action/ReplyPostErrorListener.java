/*
 * Volley error callback for reply posts that writes the error message and stack trace to the
 * Android log under the tag "TAG".
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class ReplyPostErrorListener implements Response.ErrorListener {
    final NewsDetailActivity activity;

    ReplyPostErrorListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", error.getMessage(), error);
    }
}
