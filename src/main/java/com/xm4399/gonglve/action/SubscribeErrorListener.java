/*
 * Handles a failed subscription request by logging its message and stack trace at error level
 * under the tag TAG; the icon and title stay as they were.
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class SubscribeErrorListener implements Response.ErrorListener {
    private final GameDetailGuideFragment fragment;

    SubscribeErrorListener(final GameDetailGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", error.getMessage(), error);
    }
}
