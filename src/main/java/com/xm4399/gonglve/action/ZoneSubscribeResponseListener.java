/*
 * Parses the subscribe response and acts only when code is "100" and message is "success". It then
 * stores the new id on returnBean, gives the button its unsubscribe look, posts the result and
 * then a Guide for the game on the default EventBus, and shows a toast.
 */
package com.xm4399.gonglve.action;

import android.graphics.Color;
import android.view.View;

import com.android.volley.Response;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.bean.Guides;
import com.xm4399.gonglve.bean.SubscribeReturnBeans;
import com.xm4399.gonglve.util.CommonUtils;
import com.fenlatec.devtool.utils.json.JsonUtil;

import de.greenrobot.event.EventBus;

/**
 * 订阅结果处理
 */
class ZoneSubscribeResponseListener implements Response.Listener<String> {
  final GameDetailActivity activity;

  ZoneSubscribeResponseListener(GameDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(String response) {
    SubscribeReturnBeans result = JsonUtil.fromJson(SubscribeReturnBeans.class, response.toString());
    if (result != null && result.getCode().equals("100") && result.getMessage().equals("success")) {
      // The click listener compares this id with "0" to choose between subscribing and cancelling
      // on the next tap.
      activity.returnBean.setId(result.getResult().getId());
      activity.mGameSubscribeLL.setBackgroundResource(R.drawable.subscribe_bottom_subscribed);
      activity.mGameSubscribeIcon.setVisibility(View.GONE);
      activity.mGameSubscribeTitle.setText("取消订阅");
      activity.mGameSubscribeTitle.setTextColor(Color.parseColor("#666666"));

      EventBus.getDefault().post(result.getResult());
      Guides.Guide bean = new Guides.Guide();
      bean.setId(result.getResult().getId());
      bean.setZid(activity.mId);
      bean.setTypename(activity.guideInfo.getTypename());
      bean.setPic(activity.guideInfo.getPic());
      bean.setDistinguish("GameDetailActivity_Subscribe");
      EventBus.getDefault().post(bean);

      CommonUtils.showToast(activity, "订阅成功");
    }
  }
}
