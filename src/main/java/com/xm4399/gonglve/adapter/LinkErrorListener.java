/*
 * Logs a failed link-resolution request under the tag TAG; the tapped link then does nothing
 * further.
 */
package com.xm4399.gonglve.adapter;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class LinkErrorListener implements Response.ErrorListener {
    final ReplyLinkSpan parent;

    LinkErrorListener(ReplyLinkSpan parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError err) {
        Log.e("TAG", err.getMessage(), err);
    }
}
