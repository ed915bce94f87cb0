/*
 * Volley error callback tied to one NewsDetailActivity. It logs any failure with its stack trace
 * under "TAG", then still starts the activity's comment load.
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;


class ArticleBodyErrorListener implements Response.ErrorListener {
    final NewsDetailActivity activity;

    ArticleBodyErrorListener(final NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // On failure, log the error and reload comments from page 1.
        Log.e("TAG", error.getMessage(), error);
        activity.loadCommentData(1);
    }
}
