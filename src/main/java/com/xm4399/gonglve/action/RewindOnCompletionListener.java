/*
 * When playback ends, seeks the player back to the start so it is ready to play again; it does not
 * start playback itself.
 */
package com.xm4399.gonglve.action;

import android.media.MediaPlayer;

/**
 * 播放完毕倒回
 */
class RewindOnCompletionListener implements MediaPlayer.OnCompletionListener {
    final ScanningActivity activity;

    RewindOnCompletionListener(final ScanningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.seekTo(0);
    }
}
