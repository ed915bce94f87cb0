/*
 * Retry button: resets mTag to "normal" so the reload counts as a first load, then calls loadData.
 */
package com.xm4399.gonglve.action;

import android.view.View;

class RetryClickListener implements View.OnClickListener{

    final VideoDetailActivity activity;

    RetryClickListener(VideoDetailActivity a){
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.mTag = "normal";
        activity.loadData();
    }
}
