/*
 * Handles the subscribe response. Only when the code is "100" and the message is "success" does it
 * store the returned id on mCollectionReturnBean, switch the bar to the subscribed look and
 * announce the change. It posts two EventBus events: first the updated collection bean, then a
 * Guide built from the new id, the zone id and the guide info, tagged with the distinguish value
 * GameDetailGuideFragment_Subscribe. A toast follows.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.bean.Guides.Guide;
import com.xm4399.gonglve.bean.SubscribeReturnBeans;
import com.xm4399.gonglve.util.CommonUtils;
import com.fenlatec.devtool.utils.json.JsonUtil;

import de.greenrobot.event.EventBus;

class SubscribeResponseListener implements Response.Listener<String> {
    private final GameDetailGuideFragment fragment;

    SubscribeResponseListener(final GameDetailGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        SubscribeReturnBeans beans = JsonUtil.fromJson(SubscribeReturnBeans.class,
                response.toString());
        if (beans != null && beans.getCode().equals("100")
                && beans.getMessage().equals("success")) {
            // Storing a non-"0" id here sends the next subscribe tap down the cancel branch in
            // SubscribeClickListener.
            fragment.mCollectionReturnBean.setId(beans.getResult()
                    .getId());
            fragment.mSubscribeIcon
                    .setBackgroundResource(R.drawable.actionbar_icon);
            fragment.mSubscribeTitle.setText("已订阅");
            EventBus.getDefault().post(fragment.mCollectionReturnBean);
            Guide guide = new Guide();
            guide.setId(beans.getResult().getId());
            guide.setZid(fragment.mId);
            guide.setTypename(fragment.guideInfo.getTypename());
            guide.setPic(fragment.guideInfo.getPic());
            // The distinguish tag lets subscribers receiving Guide events tell this subscribe
            // event apart from other Guide posts.
            guide.setDistinguish("GameDetailGuideFragment_Subscribe");
            EventBus.getDefault().post(guide);
            CommonUtils.showToast(fragment.getActivity(), "订阅成功");
        }
    }
}
