/*
 * Applies a successful unsubscribe on the game detail guide screen: it sets the collection bean's
 * id to "0" and resets the subscribe button. It then posts two EventBus events before a toast. One
 * is the bean itself, and the other is a Guide built from the result id and the screen's guide
 * info.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.bean.Guides;
import com.xm4399.gonglve.bean.SubscribeReturnBeans;
import com.xm4399.gonglve.util.CommonUtils;
import com.fenlatec.devtool.utils.json.JsonUtil;

import de.greenrobot.event.EventBus;

class UnsubscribeResponseListener implements Response.Listener<String> {
    final GameDetailGuideFragment owner;

    UnsubscribeResponseListener(GameDetailGuideFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response) {

        SubscribeReturnBeans beans = JsonUtil.fromJson(SubscribeReturnBeans.class, response.toString());
        // Only code "100" with message "success" goes on. A null parse or any other reply leaves
        // the screen as it was.
        if (beans == null || !beans.getCode().equals("100") || !beans.getMessage().equals("success")) {
            return;
        }

                owner.mCollectionReturnBean.setId("0");
                owner.mSubscribeIcon.setBackgroundResource(R.drawable.icon_subscribe01);
                owner.mSubscribeTitle.setText("订阅");
                //发送取消订阅事件
                EventBus.getDefault().post(owner.mCollectionReturnBean);

                Guides.Guide bean = new Guides.Guide();
                bean.setId(beans.getResult().getId());
                bean.setZid(owner.mId);
                bean.setTypename(owner.guideInfo.getTypename());
                bean.setPic(owner.guideInfo.getPic());
                // EventBus delivers by event type, so this Guide reaches Guide subscribers apart
                // from the bean posted above. The distinguish text travels with it.
                bean.setDistinguish("GameDetailGuideFragment_unSubscribe");
                EventBus.getDefault().post(bean);

                CommonUtils.showToast(owner.getActivity(), "取消订阅成功");

    }
}
