/*
 * Handles the reply to a collect request. On code "100" and "success" it stores the new entry id
 * on activity.returnBean and shows the button as collected; any other reply leaves the button
 * unchanged.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.bean.SubscribeReturnBeans;
import com.xm4399.gonglve.util.CommonUtils;
import com.fenlatec.devtool.utils.json.JsonUtil;

class CollectResponseListener implements Response.Listener<String> {

    final VideoDetailActivity activity;

    CollectResponseListener(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onResponse(String response) {
        SubscribeReturnBeans subscribeReturnBeans = JsonUtil.fromJson(SubscribeReturnBeans.class, response.toString());
        if (subscribeReturnBeans != null) {
            if (subscribeReturnBeans.getCode().equals("100")) {
                if (subscribeReturnBeans.getMessage().equals("success")) {

                    CommonUtils.showToast(activity, subscribeReturnBeans.getResult().getId());

                    // activity.returnBean must already exist here. A returned id other than "0"
                    // makes CollectClickListener send the next click to cancelCollectionNews.
                    activity.returnBean.setId(subscribeReturnBeans.getResult().getId());
                    activity.mCollectionIcon.setBackgroundResource(R.drawable.video_collection_ic);

                    activity.mCollectionTitle.setText("已收藏");


                    CommonUtils.showToast(activity, "收藏成功");

                }
            }
        }
    }
}
