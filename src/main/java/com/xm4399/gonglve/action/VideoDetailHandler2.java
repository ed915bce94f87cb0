package com.xm4399.gonglve.action;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 更新UI
 */
@SuppressLint("HandlerLeak")
class VideoDetailHandler2 extends Handler {
  final VideoDetailActivity activity;

  VideoDetailHandler2(VideoDetailActivity activity) { this.activity = activity;
  }

  /**
   * Code 1 switches the bottom bar. arg1 equal to 1 shows collect and share. Any other arg1 shows
   * send and score. Other codes fall through to the base handler.
   */
  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        if (msg.arg1 == 1) {
          activity.mSendComment.setVisibility(View.GONE);
          activity.mlayoutCollect.setVisibility(View.VISIBLE);
          activity.mlayoutShare.setVisibility(View.VISIBLE);
          activity.mRelativeLayoutScore.setVisibility(View.GONE);
        } else {
          activity.mSendComment.setVisibility(View.VISIBLE);
          activity.mlayoutShare.setVisibility(View.GONE);
          activity.mlayoutCollect.setVisibility(View.GONE);
          activity.mRelativeLayoutScore.setVisibility(View.VISIBLE);
        }
        break;
    }
    super.handleMessage(msg);
  }

}
