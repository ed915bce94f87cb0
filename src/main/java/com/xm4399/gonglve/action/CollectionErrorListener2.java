package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failures are only logged; the button keeps its previous state.
 */
class CollectionErrorListener2 implements Response.ErrorListener {
    final NewsDetailActivity activity;

    CollectionErrorListener2(NewsDetailActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", error.getMessage(), error);
    }
}
