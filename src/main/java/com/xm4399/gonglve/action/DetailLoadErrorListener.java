package com.xm4399.gonglve.action;

import android.util.Log;

import com.a.a.aa;
import com.a.a.u_2;

class DetailLoadErrorListener implements u_2 {

    final VideoDetailActivity activity;

    DetailLoadErrorListener(VideoDetailActivity a){
        activity = a;
    }

    @Override
    public void a(aa volleyError) {
        Log.e("TAG", volleyError.getMessage(), volleyError);
        // On failure the progress bar is hidden and the no-network view shown, where retry
        // reloads.
        activity.showProgressBar(false);
        activity.showNoWifi(true);
    }
}
