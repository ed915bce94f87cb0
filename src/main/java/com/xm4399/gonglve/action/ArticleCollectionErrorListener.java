/*
 * Error side of the collection requests: it logs the Volley message and stack trace under "TAG".
 * The held activity is not used.
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failures are only logged; the button keeps its previous state.
 */
class ArticleCollectionErrorListener implements Response.ErrorListener {
    final NewsDetailActivity activity;

    ArticleCollectionErrorListener(NewsDetailActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", error.getMessage(), error);
    }
}
