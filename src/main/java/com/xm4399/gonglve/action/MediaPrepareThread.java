package com.xm4399.gonglve.action;

import android.os.Message;

/**
 * 媒体准备线程
 */
class MediaPrepareThread extends Thread {
  final VideoDetailActivity activity;
  int startPosition = 0;

  public MediaPrepareThread(VideoDetailActivity activity, int position) {
    this.activity = activity;
    startPosition = position;
  }

  /**
   * reset() first puts the player back into a state that accepts a new data source. The listener
   * is attached before prepare() so it is in place when preparation completes. A failure sends
   * what 2 to mUiHandler.
   */
  @Override
  public void run() {
    Message msg = Message.obtain();
    try {
      activity.mMediaPlayer.reset();
      activity.mMediaPlayer.setDataSource(activity.mUrl);
      activity.mMediaPlayer.setDisplay(activity.mVideoSurfaceView.getHolder());
      activity.mMediaPlayer.setOnPreparedListener(new VideoPreparedListener(activity, startPosition));
      activity.mMediaPlayer.prepare();
    } catch (Exception e) {
      msg.what = 2;
      activity.mUiHandler.sendMessage(msg);
    }
    super.run();
  }
}
