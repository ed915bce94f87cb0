package com.xm4399.gonglve.action;

import android.util.Log;

import com.a.a.aa;
import com.a.a.u_2;

class CommentErrorListener3 implements u_2 {
    final NewsDetailActivity activity;

    CommentErrorListener3(final NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(aa error) {
        // On failure, log the error and reload comments from page 1.
        Log.e("TAG", error.getMessage(), error);
        activity.loadCommentData(1);
    }
}
