/*
 * When a news body request fails, logs the error under the tag "TAG" and calls loadNewBodyData
 * again, so each failure leads straight to another body load.
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;


class NewsBodyErrorListener implements Response.ErrorListener {
    final NewsDetailActivity activity;

    NewsBodyErrorListener(final NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", error.getMessage(), error);
        activity.loadNewBodyData();
    }
}
