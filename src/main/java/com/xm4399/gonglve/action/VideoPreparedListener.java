/*
 * Runs when the player finishes preparing. It marks playback active, hides the loading views and
 * re-enables the play button with the play drawable, then starts playback and the seek bar
 * updates.
 */
package com.xm4399.gonglve.action;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
import android.view.View;

import com.xm4399.gonglve.R;

/**
 * 视频准备完成监听
 */
class VideoPreparedListener implements OnPreparedListener {
  final VideoDetailActivity activity;
  int position;

  public VideoPreparedListener(VideoDetailActivity activity, int postion) {
    this.activity = activity;
    this.position = postion;
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    // flag must be true before mUpDateSeekBar starts, because SeekBarUpdater only reschedules
    // itself while flag is set.
    activity.flag = true;
    activity.mVideoProgressBar.setVisibility(View.GONE);
    activity.mVideoButtomPart.setVisibility(View.GONE);
    activity.mbtnVideoPlay.setEnabled(true);
    activity.mbtnVideoPlay.setBackgroundResource(R.drawable.btn_play_selector);
    if (activity.mMediaPlayer != null) {
      activity.mMediaPlayer.start();
      // A position of 0 plays from the start, while a larger value, such as a saved resume point,
      // seeks there after start.
      if (position > 0) {
        activity.mMediaPlayer.seekTo(position);
      }
      new Thread(activity.mUpDateSeekBar).start();

    }
  }

}
