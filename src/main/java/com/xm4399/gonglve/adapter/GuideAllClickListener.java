/*
 * Handles taps on a guide's subscribe button: logged-in users subscribe or unsubscribe based on
 * the guide's subscribeid, and anyone else gets a login prompt.
 */
package com.xm4399.gonglve.adapter;

import android.view.View;

import com.xm4399.gonglve.bean.AlertEntity;
import com.xm4399.gonglve.bean.Guides;
import com.xm4399.gonglve.dialog.AlertPopup;

class GuideAllClickListener implements android.view.View.OnClickListener {

	private final int position;
	private final Guides.Guide guide;
	final GuideAllAdapter adapter;

	GuideAllClickListener(GuideAllAdapter guideAllAdapter, Guides.Guide guideallbean,
			int i) {
		adapter = guideAllAdapter;
		guide = guideallbean;
		position = i;
	}

	@Override
	public void onClick(View view) {
		if (adapter.user.isUserLoginState()) {
			// A subscribeid of "0" sends the zid to subscribe, and any other value is passed as
			// the id to unsubscribe; a null id does nothing.
			if (guide.getSubscribeid() != null)
				if (guide.getSubscribeid().equals("0"))
					adapter.subscribe(guide.getZid(), position);
				else
					adapter.unsubscribe(guide.getSubscribeid(), position);
		} else {
			// ask the user to log in first
			AlertEntity alertEntity = new AlertEntity();
			// The prompt is an AlertPopup built from the adapter's context, queue and preferences,
			// with type "needLogin" and an empty title and url.
			alertEntity.setType("needLogin");
			alertEntity.setTitle("");
			alertEntity.setContent("您还未登录，不能订阅，请先登录");
			alertEntity.setCancelContent("取消");
			alertEntity.setConfirmContent("登录");
			alertEntity.setUrl("");
			(new AlertPopup(adapter.context, alertEntity, adapter.requestQueue, adapter.user)).show();
		}
	}
}
