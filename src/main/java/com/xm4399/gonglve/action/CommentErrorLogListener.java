package com.xm4399.gonglve.action;

import android.util.Log;

import com.a.a.aa;
import com.a.a.u_2;

class CommentErrorLogListener implements u_2 {
    final VideoDetailActivity activity;

    CommentErrorLogListener(VideoDetailActivity a){
        activity = a;
    }

    /**
     * Only logs the failure under tag "TAG"; the comment list and form stay as they were.
     */
    @Override
    public void a(aa volleyError) {
        Log.e("TAG", volleyError.getMessage(), volleyError);
    }

}
