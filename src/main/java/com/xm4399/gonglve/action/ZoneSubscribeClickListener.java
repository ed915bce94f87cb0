/*
 * Handles the subscribe button on the game screen. It logs the zone_topdy event, then subscribes a
 * logged-in user when returnBean's id is "0" and unsubscribes otherwise; a guest gets a login
 * prompt instead.
 */
package com.xm4399.gonglve.action;

import android.view.View;

import com.f.a.b;
import com.xm4399.gonglve.bean.AlertEntity;
import com.xm4399.gonglve.dialog.AlertPopup;

class ZoneSubscribeClickListener implements View.OnClickListener {
  final GameDetailActivity activity;

  ZoneSubscribeClickListener(GameDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    b.a(activity, "zone_topdy");
    if (activity.mySharedPreferences.isUserLoginState()) {
      // With no returnBean or id yet, a tap by a logged-in user does nothing beyond the event.
      if (activity.returnBean != null && activity.returnBean.getId() != null) {
        if (activity.returnBean.getId().equals("0")) {
          // 订阅(提交)
          activity.determineSubscribeGame();
        } else {
          // 取消订阅
          activity.cancelSubscribeGame();
        }
      }
    } else {
      AlertEntity entity = new AlertEntity();
      entity.setType("needLogin");
      entity.setTitle("");
      entity.setContent("您还未登录，不能订阅，请先登录");
      entity.setCancelContent("取消");
      entity.setConfirmContent("登录");
      entity.setUrl("");
      new AlertPopup(activity, entity, activity.mRequestQueue, activity.mySharedPreferences).show();
    }
  }
}
