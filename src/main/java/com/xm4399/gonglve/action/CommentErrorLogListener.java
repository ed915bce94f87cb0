/*
 * Volley error listener that only logs the failure with its stack trace under tag "TAG", without
 * touching any view.
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;


class CommentErrorLogListener implements Response.ErrorListener {
    final VideoDetailActivity activity;

    CommentErrorLogListener(VideoDetailActivity a){
        activity = a;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("TAG", volleyError.getMessage(), volleyError);
    }

}
