/*
 * Parses the unsubscribe reply and, when it reports success, posts the guide on the default
 * EventBus and shows a success toast; anything else shows a failure toast.
 */
package com.xm4399.gonglve.adapter;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.Guides.Guide;
import com.xm4399.gonglve.bean.SubscribeReturnBeans;
import com.xm4399.gonglve.util.CommonUtils;
import com.fenlatec.devtool.utils.json.JsonUtil;

import de.greenrobot.event.EventBus;

class UnsubscribeSuccessListener implements Response.Listener<String> {
    final UnsubscribeClickListener parent;
    private final Guide guide;
    UnsubscribeSuccessListener(UnsubscribeClickListener parent, Guide guide) {
        this.parent = parent;
        this.guide = guide;
    }

    @Override
    public void onResponse(String string) {

        SubscribeReturnBeans entity = JsonUtil.fromJson(SubscribeReturnBeans.class, string.toString());

        // Success needs a non-null parse, code "100" and message "success".
        if (entity != null && entity.getCode().equals("100") && entity.getMessage().equals("success")) {

            // Set before posting, since subscribers receive this same guide object.
            guide.setDistinguish("MyGuideGridAdapter");
            EventBus.getDefault().post(guide);

            CommonUtils.showToast(parent.parent.adapter.context,"取消订阅成功");

        } else {
            CommonUtils.showToast(parent.parent.adapter.context,"取消订阅失败");
        }
    }
}
