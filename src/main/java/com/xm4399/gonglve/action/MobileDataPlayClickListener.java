/*
 * Click handler used on mobile data. Instead of playing at once, it builds an alert asking the
 * user to confirm playback over the data connection and shows it as a popup.
 */
package com.xm4399.gonglve.action;

import android.view.View;

import com.xm4399.gonglve.bean.AlertEntity;
import com.xm4399.gonglve.dialog.AlertPopup;

/**
 * 手机流量时点击弹出播放
 */
class MobileDataPlayClickListener implements View.OnClickListener {
  final VideoDetailActivity activity;

  MobileDataPlayClickListener(VideoDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    AlertEntity entity = new AlertEntity();
    // The "playvideo" type goes to AlertPopup with the entity, while the title and url are left
    // empty.
    entity.setType("playvideo");
    entity.setTitle("");
    entity.setContent("当前为数据流量，您确定要继续播放吗？");
    entity.setCancelContent("取消");
    entity.setConfirmContent("确定");
    entity.setUrl("");
    new AlertPopup(activity, entity).show();
  }
}
