/*
 * MediaPlayer prepared callback for the video detail screen; this callback makes no change to the
 * screen when preparing finishes.
 */
package com.xm4399.gonglve.action;

import android.media.MediaPlayer;

class MediaPreparedListener implements MediaPlayer.OnPreparedListener {

    final VideoDetailActivity activity;

    MediaPreparedListener(VideoDetailActivity a){
        activity = a;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

    }
}
