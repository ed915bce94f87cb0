/*
 * Restyles the activity's send button as the comment box is edited. Any edit first gives it the
 * active look with white text. afterTextChanged then reads the box, not s, and restores the grey
 * frame when the trimmed text is empty.
 */
package com.xm4399.gonglve.action;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.xm4399.gonglve.R;

/**
 * 评论内容文本监听
 */
class VideoCommentTextWatcher implements TextWatcher {
  final VideoDetailActivity activity;

  VideoCommentTextWatcher(VideoDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable s) {
    String value = activity.mCommentContent.getText().toString().trim();
    // Whitespace-only text, such as "  ", trims to empty, so the button stays grey.
    if (TextUtils.isEmpty(value)) {
      activity.mSendComment.setBackgroundResource(R.drawable.comment_frame);
      activity.mSendComment.setTextColor(Color.parseColor("#999999"));
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    activity.mSendComment.setBackgroundResource(R.drawable.comment_click);
    activity.mSendComment.setTextColor(Color.WHITE);
  }
}
