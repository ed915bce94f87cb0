package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;


class CommentLoadErrorListener implements Response.ErrorListener {

    final VideoDetailActivity activity;

    CommentLoadErrorListener(VideoDetailActivity a){
        activity = a;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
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
