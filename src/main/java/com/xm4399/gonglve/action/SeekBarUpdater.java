/*
 * Runnable that drives the video seek bar. Each run posts an empty message to mHandler, then
 * reschedules mUpDateSeekBar one second later while flag stays true.
 */
package com.xm4399.gonglve.action;

import android.os.Message;

/**
 * 进度条更新
 */
class SeekBarUpdater implements Runnable {
  final VideoDetailActivity activity;


  SeekBarUpdater(VideoDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.mHandler.sendMessage(Message.obtain());
    // 调用线程自己（递归）
    if (activity.flag) {
      activity.mHandler.postDelayed(activity.mUpDateSeekBar, 1000);
    }
  }
}
