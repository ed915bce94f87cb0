/*
 * Logs a failed Volley request's error with its stack trace under tag "TAG". The held activity is
 * not touched.
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class ArticleCommentErrorListener implements Response.ErrorListener {
    final NewsDetailActivity activity;

    ArticleCommentErrorListener(NewsDetailActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", error.getMessage(), error);
    }
}
