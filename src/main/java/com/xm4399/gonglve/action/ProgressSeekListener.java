/*
 * Seeks the video when the user lets go of the seek bar; progress changes during the drag do
 * nothing.
 */
package com.xm4399.gonglve.action;

import android.widget.SeekBar;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

    final VideoDetailActivity activity;

    ProgressSeekListener(VideoDetailActivity a){
        activity = a;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        // Maps the bar to a player position. For example, progress 250 of max 1000 on a 200000 ms
        // video gives 250*200000/1000 = 50000 ms. Multiplying before dividing keeps the fraction.
        int pos = activity.mVideoSeekBar.getProgress() * activity.mMediaPlayer.getDuration() / activity.mVideoSeekBar.getMax();

        //使其指定位置开始播放
        activity.mMediaPlayer.seekTo(pos);

        // Both time labels are rewritten from the player right after the seek.
        activity.mVideoDurationTime.setText(activity.formatTime(activity.mMediaPlayer
                .getDuration()));
        activity.mVideoPlayTime.setText(activity.formatTime(activity.mMediaPlayer
                .getCurrentPosition()));

    }
}
