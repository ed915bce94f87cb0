/*
 * MediaPlayer buffering callback for the video detail screen; whatever percent arrives, the
 * callback leaves the screen unchanged.
 */
package com.xm4399.gonglve.action;

import android.media.MediaPlayer;

class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener{

    final VideoDetailActivity activity;

    BufferingUpdateListener(VideoDetailActivity a){

        activity = a;

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }
}
