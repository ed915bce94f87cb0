package com.xm4399.gonglve.action;

import android.util.Log;

/**
 * Logs the failure only. No UI state changes and no event is posted.
 */
class CommentErrorListener implements com.a.a.u_2 {
    private final GameDetailCommentFragment fragment;

    CommentErrorListener(final GameDetailCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.a.a.aa error) {
        Log.e("TAG", error.getMessage(), error);
    }
}
