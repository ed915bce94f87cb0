/*
 * Volley listener for GameDetailActivity's unsubscribe request. It parses the string response and
 * acts only on a successful reply. It then resets the subscribe box to its unsubscribed look and
 * sets the id to "0" both in activity.returnBean and in the returned result bean. That bean is
 * posted on EventBus, followed by a Guide built from the result id and the activity's game data
 * for subscription-list sync. Finally it shows a toast.
 */
package com.xm4399.gonglve.action;

import android.graphics.Color;
import android.view.View;

import com.android.volley.Response;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.bean.Guides.Guide;
import com.xm4399.gonglve.bean.SubscribeReturnBeans;
import com.xm4399.gonglve.util.CommonUtils;
import com.fenlatec.devtool.utils.json.JsonUtil;

import de.greenrobot.event.EventBus;

/**
 * 游戏详情界面取消订阅网络返回后的监听者
 * 
 */
class SubscribeListener implements Response.Listener<String> {
	final GameDetailActivity activity;

	SubscribeListener(GameDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		// 解析网络返回的json，判断是否取消订阅成功
		SubscribeReturnBeans _SubscribeReturnBeans = JsonUtil.fromJson(
				SubscribeReturnBeans.class, response.toString());
		// Both the code "100" and the message "success" must match. A null parse result or any
		// other reply leaves the screen unchanged and posts nothing.
		if (_SubscribeReturnBeans != null
				&& _SubscribeReturnBeans.getCode().equals("100") && _SubscribeReturnBeans.getMessage().equals("success")) {
			// 成功后把订阅框恢复为订阅状态
			activity.mGameSubscribeLL.setBackgroundResource(R.drawable.blue_bg);
			activity.mGameSubscribeIcon.setVisibility(View.VISIBLE);
			activity.mGameSubscribeTitle.setText("订阅");
			activity.mGameSubscribeTitle.setTextColor(Color
					.parseColor("#ffffff"));
			// 把id置为0
			activity.returnBean.setId("0");
			SubscribeReturnBeans.SubscribeReturnBean subBean = _SubscribeReturnBeans
					.getResult();
			subBean.setId("0");

			EventBus.getDefault().post(subBean);

			// 发送订阅列表同步更新消息
			Guide syncBean = new Guide();
			syncBean.setId(_SubscribeReturnBeans.getResult().getId());
			syncBean.setZid(activity.mId);
			syncBean.setTypename(activity.guideInfo.getTypename());
			syncBean.setPic(activity.guideInfo.getPic());
			syncBean.setDistinguish("GameDetailActivity_unSubscribe");
			EventBus.getDefault().post(syncBean);
			CommonUtils.showToast(activity, "取消订阅成功");
		}

	}

}
