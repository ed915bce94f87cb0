/*
 * On a failed request it logs the error and still loads comment page 1, so comments are requested
 * despite the failure.
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;


class DetailCommentErrorListener implements Response.ErrorListener {

    final VideoDetailActivity activity;

    DetailCommentErrorListener(VideoDetailActivity a){
        activity = a;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("TAG", volleyError.getMessage(), volleyError);
        activity.loadCommentData(1);
    }
}
