/*
 * Handles the reply to the collection-state query for the current article. A successful, non-empty
 * reply stores its first entry as the activity's returnBean, and a non-"0" id switches the icon
 * and label to collected. Even when parsing fails or the code is not "100", it still marks the
 * user-collection load finished and calls dataLoadComplete, so the page can finish loading.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.bean.CollectionReturnBeans;
import com.fenlatec.devtool.utils.json.JsonUtil;

class CollectionStateResponseListener implements  Response.Listener<String> {
    final NewsDetailActivity activity;

    CollectionStateResponseListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String s) {

        CollectionReturnBeans mSubscribeBean;
        mSubscribeBean = JsonUtil.fromJson(CollectionReturnBeans.class, s.toString());
        if (mSubscribeBean != null) {
            if (mSubscribeBean.getCode().equals("100")) {
                if (mSubscribeBean.getMessage().equals("success") && !mSubscribeBean.getResult().isEmpty()) {
                    // Only the first result is used; an empty result changes nothing.
                    activity.returnBean = mSubscribeBean.getResult().get(0);
                    if (activity.returnBean != null) {
                        if (activity.returnBean.getId() != null && !activity.returnBean.getId().equals("0")) {
                            activity.mCollectionIcon.setBackgroundResource(R.drawable.collection);
                            activity.mCollectionTitle.setText("已收藏");
                        }
                    }
                }
            }
        }
        // Set before dataLoadComplete so that method sees this load as done.
        activity.UserCollectionDataLoadComplete = true;
        activity.dataLoadComplete();
    }
}
