/*
 * Handles the reply to an add-to-collection request, and only a parsed reply with code "100" and
 * message "success" changes anything. It then stores the returned id in the activity's returnBean
 * and switches the icon and label to the collected state. Because CollectionClickListener reads
 * that id, the next click cancels instead of adding.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.bean.SubscribeReturnBeans;
import com.xm4399.gonglve.util.CommonUtils;
import com.fenlatec.devtool.utils.json.JsonUtil;

class CollectionAddResponseListener implements  Response.Listener<String> {
    final NewsDetailActivity activity;

    CollectionAddResponseListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String s) {

        SubscribeReturnBeans mSubscribeBean;
        mSubscribeBean = JsonUtil.fromJson(SubscribeReturnBeans.class, s.toString());
        if (mSubscribeBean != null) {
            if (mSubscribeBean.getCode().equals("100")) {
                if (mSubscribeBean.getMessage().equals("success")) {
                    // The first toast shows the raw returned id, before the success toast.
                    CommonUtils.showToast(activity,mSubscribeBean.getResult().getId());
                    activity.returnBean.setId(mSubscribeBean.getResult().getId());
                    activity.mCollectionIcon.setBackgroundResource(R.drawable.collection);
                    activity.mCollectionTitle.setText("已收藏");
                    CommonUtils.showToast(activity,"收藏成功");
                }
            }
        }
    }
}
