/*
 * Click handler that passes the click to the activity's changeOrientation, the same call
 * OrientationToggleClickListener makes.
 */
package com.xm4399.gonglve.action;

import android.view.View;

class FullscreenClickListener implements View.OnClickListener{

    final VideoDetailActivity activity;

    FullscreenClickListener(VideoDetailActivity a){
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.changeOrientation();
    }
}
