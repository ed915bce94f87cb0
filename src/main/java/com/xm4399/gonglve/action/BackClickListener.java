/*
 * Closes the video detail screen on any click by finishing the activity passed in at construction.
 */
package com.xm4399.gonglve.action;

import android.view.View;

class BackClickListener implements View.OnClickListener{

    final VideoDetailActivity activity;

    BackClickListener(VideoDetailActivity a){
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
