/*
 * Click handler that switches the video page's bottom bar back to comment mode. The send button
 * and score row show, the share layout hides, and isReplay is cleared.
 */
package com.xm4399.gonglve.action;

import android.view.View;

/**
 * 点击后切换到评论输入状态
 */
class CommentCancelClickListener implements View.OnClickListener {
  final VideoDetailActivity activity;

  CommentCancelClickListener(VideoDetailActivity activity) {
    this.activity = activity;
  }


  @Override
  public void onClick(View v) {
    activity.mSendComment.setVisibility(View.VISIBLE);
    activity.mlayoutShare.setVisibility(View.GONE);
    activity.mRelativeLayoutScore.setVisibility(View.VISIBLE);
    activity.isReplay = false;
  }
}
