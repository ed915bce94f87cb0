/*
 * Handles the collection-status reply. It first marks this load finished, then takes the first
 * returned entry into activity.returnBean. When that entry's id is not "0", it shows the button as
 * collected.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.bean.CollectionReturnBeans;
import com.fenlatec.devtool.utils.json.JsonUtil;

class CollectionStatusResponseListener implements Response.Listener<String> {

    final VideoDetailActivity activity;

    CollectionStatusResponseListener(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onResponse(String response) {
        // The flag is set and dataLoadComplete called before parsing, so this load counts as done
        // even when the reply is malformed or its code is not "100".
        activity.UserCollectionDataLoadComplete = true;
        activity.dataLoadComplete();

        CollectionReturnBeans collectionReturnBeans = JsonUtil.fromJson(CollectionReturnBeans.class, response.toString());
        if (collectionReturnBeans != null) {
            //codeStr("100")表示返回正确的信息
            if (collectionReturnBeans.getCode().equals("100")) {
                if (collectionReturnBeans.getMessage().equals("success") && !collectionReturnBeans.getResult().isEmpty()) {
                    // Only the first result is used; an empty result changes nothing.
                    activity.returnBean = collectionReturnBeans.getResult().get(0);
                    if (activity.returnBean != null && activity.returnBean.getId() != null) {
                        if (!activity.returnBean.getId().equals("0")) {
                            activity.mCollectionIcon.setBackgroundResource(R.drawable.video_collection_ic);
                            activity.mCollectionTitle.setText("已收藏");
                        }
                    }

                }
            }
        }

    }

}
