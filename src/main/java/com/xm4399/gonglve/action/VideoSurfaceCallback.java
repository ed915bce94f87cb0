/*
 * Ties the player to the video surface's lifecycle. When the surface is destroyed during playback,
 * the position is saved into mPostSize and the player is stopped. When the surface is created
 * again, MediaPrepareThread reloads the video. surfaceChanged does nothing.
 */
package com.xm4399.gonglve.action;

import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.View;

import com.xm4399.gonglve.util.StoragePaths;

/**
 * MediaPlayer映射到SurfaceView事件
 */
class VideoSurfaceCallback implements Callback {
  final VideoDetailActivity activity;

  VideoSurfaceCallback(VideoDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  }


  /**
   * mPostSize above 0 means playback was cut off by surfaceDestroyed, so it resumes from there.
   * Otherwise playback auto-starts only when networkType is 1.
   */
  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    activity.mVideoDurationTime.setText(activity.formatTime(activity.mMediaPlayer.getDuration()));
    if (activity.mPostSize > 0 && activity.mUrl != null) { // 如果是离开界面后回来则继续播放
      // 准备线程
      new MediaPrepareThread(activity, activity.mPostSize).start();
      activity.flag = true;
      // The seek bar shows the resume point scaled to its max. For example, max 1000 with a resume
      // at 30000 ms of a 120000 ms video gives 250.
      int max = activity.mVideoSeekBar.getMax();
      int duration = activity.mMediaPlayer.getDuration();
      activity.mVideoSeekBar.setProgress((max * activity.mPostSize) / duration);
      // Clearing mPostSize means the next surfaceCreated without a fresh save takes the
      // start-from-zero branch.
      activity.mPostSize = 0;
      activity.mVideoProgressBar.setVisibility(View.GONE);
    } else {
      // Without a resume point, the video loads on its own only when networkType is 1. Otherwise
      // the video icon stays visible.
      if (StoragePaths.networkType == 1) {
        activity.mVideoIcon.setVisibility(View.GONE);
        activity.mVideoProgressBar.setVisibility(View.VISIBLE);
        new MediaPrepareThread(activity, 0).start();
      }
    }
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    // The position is saved only while the player is playing, so a paused or not-yet-started video
    // leaves mPostSize unchanged.
    if (activity.mMediaPlayer != null && activity.mMediaPlayer.isPlaying()) {
      activity.mPostSize = activity.mMediaPlayer.getCurrentPosition();
      activity.mMediaPlayer.stop();
      activity.flag = false;
      activity.mVideoProgressBar.setVisibility(View.VISIBLE);
    }
  }
}
