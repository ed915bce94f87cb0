/*
 * When playback ends, it clears flag so the next play starts a fresh seek-bar update thread, and
 * it resets the play button icon.
 */
package com.xm4399.gonglve.action;

import android.media.MediaPlayer;

import com.xm4399.gonglve.R;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener{

    final VideoDetailActivity activity;

    PlaybackCompletionListener(VideoDetailActivity a){
        activity = a;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        activity.flag = false;
        activity.mbtnVideoPlay.setBackgroundResource(R.drawable.pauseselector);

    }

}
