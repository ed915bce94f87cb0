package com.xm4399.gonglve.action;

import android.util.Log;

import com.a.a.aa;
import com.a.a.u_2;

class CommentLoadErrorListener implements u_2 {

    final VideoDetailActivity activity;

    CommentLoadErrorListener(VideoDetailActivity a){
        activity = a;
    }

    @Override
    public void a(aa volleyError) {
        // On failure the progress bar is hidden and the no-network view shown, where retry
        // reloads.
        Log.e("TAG", volleyError.getMessage(), volleyError);
        activity.showProgressBar(false);
        activity.showNoWifi(true);
        // A failed further page gives its number back, so a later scroll asks for it again.
        if (activity.mTag.equals("loadingMore")) {
            activity.pageNum--;
            activity.mContinueLoad = true;
        }
    }
}
