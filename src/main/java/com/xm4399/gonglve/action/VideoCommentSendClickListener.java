/*
 * Checks the video page's comment box and sends its text as a comment or a reply, picked by
 * isReplay. A logged-out user gets a login popup instead. Empty text, or text under five GB2312
 * bytes, ends with a toast only. After a send or a login popup, reply mode, focus and the bottom
 * bar are reset and the box is cleared.
 */
package com.xm4399.gonglve.action;

import android.text.TextUtils;
import android.view.View;

import com.xm4399.gonglve.bean.AlertEntity;
import com.xm4399.gonglve.dialog.AlertPopup;
import com.xm4399.gonglve.util.CommonUtils;

import java.io.UnsupportedEncodingException;

/**
 * 发表评论点击
 */
class VideoCommentSendClickListener implements View.OnClickListener {
  final VideoDetailActivity activity;

  VideoCommentSendClickListener(VideoDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    String content = activity.mCommentContent.getText().toString();
    if (TextUtils.isEmpty(content)) {
      CommonUtils.showToast(activity, "您还未输入发送内容");
    } else {
      // If the charset lookup throws, b stays this 200-element array and passes the length check.
      byte[] b = new byte[200];
      try {
        b = content.getBytes("gb2312");
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
      // GB2312 uses one byte per ASCII character and two per Chinese character. "abcd" (4) and two
      // Chinese characters (4) are refused, while "abcde" (5) is sent.
      if (b.length < 5) {
        CommonUtils.showToast(activity, "亲，您发表的内容太少了");
      } else {
        if (!activity.isReplay)// 视频评论
        {
          if (activity.mySharedPreferences.isUserLoginState()) {
            // 执行视频评论
            activity.comment(content);
          } else {
            AlertEntity entity = new AlertEntity();
            entity.setType("needLogin");
            entity.setTitle("");
            entity.setContent("您还未登录，不能评论，请先登录");
            entity.setCancelContent("取消");
            entity.setConfirmContent("登录");
            entity.setUrl("");
            new AlertPopup(activity, entity, activity.mRequestQueue, activity.mySharedPreferences).show();
          }
        } else {
          if (activity.mySharedPreferences.isUserLoginState()) {
            activity.reply(content);
          } else {
            AlertEntity entity = new AlertEntity();
            entity.setType("needLogin");
            entity.setTitle("");
            entity.setContent("您还未登录，不能回复，请先登录");
            entity.setCancelContent("取消");
            entity.setConfirmContent("登录");
            entity.setUrl("");
            new AlertPopup(activity, entity, activity.mRequestQueue, activity.mySharedPreferences).show();
          }
        }
        // Runs after the login popup too, so unsent text is cleared and the next send is a
        // top-level comment.
        activity.isReplay = false;
        activity.onFocusChange(false);
        activity.mSendComment.setVisibility(View.GONE);
        activity.mlayoutCollect.setVisibility(View.VISIBLE);
        activity.mlayoutShare.setVisibility(View.VISIBLE);
        activity.mRelativeLayoutScore.setVisibility(View.GONE);
        activity.mCommentContent.setText("");
      }

    }
  }
}
