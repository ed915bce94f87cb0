/*
 * Handles a failed Volley request for the comment fragment by logging the error's message and
 * stack trace at error level under the tag TAG; nothing else changes.
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class CommentErrorListener implements Response.ErrorListener {
    private final GameDetailCommentFragment fragment;

    CommentErrorListener(final GameDetailCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", error.getMessage(), error);
    }
}
