/*
 * Volley error callback for an article-link lookup that writes the failure's message and stack
 * trace to the Android log under the tag "TAG".
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class ArticleLinkErrorListener implements Response.ErrorListener {
    final DetailWebViewClient owner;

    ArticleLinkErrorListener(DetailWebViewClient owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG",error.getMessage(),error);
    }
}
