/*
 * Applies a successful subscribe reply to the guide at the stored position, refreshes the list and
 * broadcasts the change on EventBus. Success needs both code "100" and message "success". Anything
 * else, or JSON that fails to parse, only shows a failure toast.
 */
package com.xm4399.gonglve.adapter;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.Guides;
import com.xm4399.gonglve.bean.SubscribeReturnBeans;
import com.xm4399.gonglve.util.CommonUtils;
import com.fenlatec.devtool.utils.json.JsonUtil;

import de.greenrobot.event.EventBus;

class SubscribeResponseListener implements Response.Listener<String> {

	private final int position;
	final GuideAllAdapter adapter;

	SubscribeResponseListener(GuideAllAdapter guideAllAdapter, int i) {
		adapter = guideAllAdapter;
		position = i;
	}

	@Override
	public void onResponse(String s) {
		SubscribeReturnBeans bean;
		bean = JsonUtil.fromJson(SubscribeReturnBeans.class, s.toString());
		if (bean == null || !bean.getCode().equals("100")
				|| !bean.getMessage().equals("success")) {
			CommonUtils.showToast(adapter.context, "订阅失败");
		} else {
			// For example, a guide with subscribe 41 becomes 42 and takes the reply's id as both
			// subscribeid and id, so the refresh draws it with the cancel button.
			Guides.Guide guideallbean = adapter.guides.get(position);
			guideallbean.setSubscribe(guideallbean.getSubscribe() + 1);
			guideallbean.setSubscribeid(bean.getResult().getId());
			guideallbean.setId(bean.getResult().getId());
			adapter.notifyDataSetChanged();
			guideallbean.setDistinguish("GuideAllAdapter");
			// tell other screens about the new subscription
			Guides.Guide guide = new Guides.Guide();
			guide.setId(guideallbean.getId());
			guide.setZid(guideallbean.getZid());
			guide.setTypename(guideallbean.getTypename());
			guide.setPic(guideallbean.getPic());
			guide.setDistinguish("GuideAllAdapter");
			EventBus.getDefault().post(guide);
			CommonUtils.showToast(adapter.context, "订阅成功");
		}
	}
}
