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
  final VideoDetailActivity activitys;

  VideoCommentSendClickListener(VideoDetailActivity activity) {
    this.activitys = activity;
  }

  /**
   * Order: emptiness check, then length, then login. After that isReplay chooses between a comment
   * and a reply.
   */
  @Override
  public void onClick(View v) {
    String content = activitys.mCommentContent.getText().toString();
    if (TextUtils.isEmpty(content)) {
      CommonUtils.showToast(activitys, "您还未输入发送内容");
    } else {
      byte[] b = new byte[200];
      try {
        // Length is measured in GB2312 bytes, where a Chinese character takes two bytes. The
        // five-byte minimum therefore means at least three Chinese characters or five ASCII ones.
        // Spaces count, since content is not trimmed.
        b = content.getBytes("gb2312");
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
      if (b.length < 5) {
        CommonUtils.showToast(activitys, "亲，您发表的内容太少了");
      } else {
        if (!activitys.isReplay)// 视频评论
        {
          // When m() is false, a login prompt is shown instead of sending.
          if (activitys.mySharedPreferences.isUserLoginState()) {
            // 执行视频评论
            activitys.comment(content);
          } else {
            AlertEntity entity = new AlertEntity();
            entity.setType("needLogin");
            entity.setTitle("");
            entity.setContent("您还未登录，不能评论，请先登录");
            entity.setCancelContent("取消");
            entity.setConfirmContent("登录");
            entity.setUrl("");
            new AlertPopup(activitys, entity, activitys.mRequestQueue, activitys.mySharedPreferences).show();
          }
        } else {
          if (activitys.mySharedPreferences.isUserLoginState()) {
            activitys.reply(content);
          } else {
            AlertEntity entity = new AlertEntity();
            entity.setType("needLogin");
            entity.setTitle("");
            entity.setContent("您还未登录，不能回复，请先登录");
            entity.setCancelContent("取消");
            entity.setConfirmContent("登录");
            entity.setUrl("");
            new AlertPopup(activitys, entity, activitys.mRequestQueue, activitys.mySharedPreferences).show();
          }
        }
        // This reset runs whether or not anything was sent. Unsent text is cleared, reply mode
        // ends and the bar returns to its idle layout.
        activitys.isReplay = false;
        activitys.onFocusChange(false);
        activitys.mSendComment.setVisibility(View.GONE);
        activitys.mlayoutCollect.setVisibility(View.VISIBLE);
        activitys.mlayoutShare.setVisibility(View.VISIBLE);
        activitys.mRelativeLayoutScore.setVisibility(View.GONE);
        activitys.mCommentContent.setText("");
      }

    }
  }
}
