package com.xm4399.gonglve.action;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.xm4399.gonglve.util.CommonUtils;

/**
 * 更新UI
 */
@SuppressLint("HandlerLeak")
class VideoDetailUiHandler extends Handler {
  final VideoDetailActivity activity;

  VideoDetailUiHandler(VideoDetailActivity activity) { this.activity = activity;
  }

  /**
   * Code 1 switches the bottom bar. arg1 equal to 1 shows collect and share. Any other arg1 shows
   * send and score. Code 2, a video that could not be prepared, ends the progress bar and says so.
   * Other codes fall through to the base handler.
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
      case 2:
        activity.mVideoProgressBar.setVisibility(View.GONE);
        CommonUtils.showToast(activity, "视频加载失败");
        break;
    }
    super.handleMessage(msg);
  }

}
