/*
 * Error callback for a feedback request that only writes the error to the debug log under tag
 * "TAG", leaving the screen unchanged.
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class FeedBackErrorListener implements Response.ErrorListener {
    final FeedBackActivity activity;

    FeedBackErrorListener(FeedBackActivity a) {
        this.activity = a;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("TAG", error.toString());
    }
}
