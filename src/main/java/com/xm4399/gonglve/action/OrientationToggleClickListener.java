/*
 * Click handler that switches orientation through the activity's changeOrientation, as
 * FullscreenClickListener also does.
 */
package com.xm4399.gonglve.action;

import android.view.View;

class OrientationToggleClickListener implements View.OnClickListener{

    final VideoDetailActivity activity;

    OrientationToggleClickListener(VideoDetailActivity a){
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.changeOrientation();
    }
}
