/*
 * Puts the video page's bottom bar into input mode on every focus change, gained or lost, since
 * the focus flag is not read. The send button and score bar are shown and collect and share are
 * hidden.
 */
package com.xm4399.gonglve.action;

import android.view.View;

/**
 * 输入框焦点获取和失去改变
 */
class VideoCommentFocusListener implements View.OnFocusChangeListener {
  final VideoDetailActivity activity;

  VideoCommentFocusListener(VideoDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View v, boolean focus) {
    activity.mSendComment.setVisibility(View.VISIBLE);
    activity.mlayoutCollect.setVisibility(View.GONE);
    activity.mlayoutShare.setVisibility(View.GONE);
    activity.mRelativeLayoutScore.setVisibility(View.VISIBLE);
  }
}
