/*
 * Volley error callback with an empty handler, so request failures are dropped without logging or
 * any UI change.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NoOpErrorListener implements Response.ErrorListener {
    final NewsDetailActivity activity;

    NoOpErrorListener(NewsDetailActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
