/*
 * Volley success callback for an unsubscribe request on one GuideAllAdapter row. It parses the
 * JSON reply and, only when the code is "100" and the message is "success", lowers that guide's
 * subscriber count, resets its subscription id to "0", refreshes the list, posts a trimmed copy of
 * the guide on the default EventBus and shows a success toast. Any other reply, including one that
 * fails to parse, shows a failure toast.
 */
package com.xm4399.gonglve.adapter;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.Guides;
import com.xm4399.gonglve.bean.SubscribeReturnBeans;
import com.xm4399.gonglve.util.CommonUtils;
import com.fenlatec.devtool.utils.json.JsonUtil;

import de.greenrobot.event.EventBus;

class SubscribeCallback implements Response.Listener<String> {
	final GuideAllAdapter adapter;
	private final int position;

	SubscribeCallback(GuideAllAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onResponse(String response) {
		SubscribeReturnBeans bean = JsonUtil.fromJson(SubscribeReturnBeans.class,
				response.toString());
		if (bean != null && bean.getCode().equals("100") && bean.getMessage().equals("success")) {
			// The stored position is looked up again here, so it must still index the same guide
			// as when the request was sent.
			Guides.Guide _guide = adapter.guides.get(position);
			_guide.setSubscribe(_guide.getSubscribe()-1);
			_guide.setSubscribeid("0");
			adapter.notifyDataSetChanged();
			_guide.setDistinguish("GuideAllAdapter_02");
			// Subscribers receive a new Guide that carries only the zid, type name, picture and
			// distinguish tag, not the adapter's own object.
			Guides.Guide guide = new Guides.Guide();
			guide.setZid(_guide.getZid());
			guide.setTypename(_guide.getTypename());
			guide.setPic(_guide.getPic());
			guide.setDistinguish("GuideAllAdapter_02");
			EventBus.getDefault().post(guide);
			CommonUtils.showToast(adapter.context, "取消订阅成功");
		}else {
			CommonUtils.showToast(adapter.context, "取消订阅失败");
		}
	}
}
