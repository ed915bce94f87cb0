/*
 * Tapping the player flips the bottom control bar between shown and gone. When the requested
 * orientation is landscape, it also flips the top bar.
 */
package com.xm4399.gonglve.action;

import android.content.pm.ActivityInfo;
import android.view.View;

class ControlsToggleClickListener implements View.OnClickListener{

    final VideoDetailActivity activity;

    ControlsToggleClickListener(VideoDetailActivity a){
        activity = a;
    }

    @Override
    public void onClick(View v) {
        if (activity.mVideoButtomPart.getVisibility()==View.GONE){
            activity.mVideoButtomPart.setVisibility(View.VISIBLE);
        }else{
            activity.mVideoButtomPart.setVisibility(View.GONE);
        }

        // This checks the requested orientation, not the current one. The bars flip independently,
        // so if one is shown and the other gone, they stay out of step.
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {

            if (activity.mVideoTopPart.getVisibility()==View.GONE){
                activity.mVideoTopPart.setVisibility(View.VISIBLE);
            }else{
                activity.mVideoTopPart.setVisibility(View.GONE);
            }

        }
    }
}
