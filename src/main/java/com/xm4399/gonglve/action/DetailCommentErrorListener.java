package com.xm4399.gonglve.action;

import android.util.Log;

import com.a.a.aa;
import com.a.a.u_2;

class DetailCommentErrorListener implements u_2 {

    final VideoDetailActivity activity;

    DetailCommentErrorListener(VideoDetailActivity a){
        activity = a;
    }

    @Override
    public void a(aa volleyError) {
        Log.e("TAG", volleyError.getMessage(), volleyError);
        // Comment page 1 is still requested after the detail request fails.
        activity.loadCommentData(1);
    }
}
