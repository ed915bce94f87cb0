/*
 * Handles the user's subscription-status response. It marks user data as loaded and calls
 * dataLoadComplete before parsing, so completion is counted even when the body cannot be used.
 * When the code is "100", the message is "success" and the result is non-empty, the first entry
 * becomes mCollectionReturnBean. An id other than "0" switches the bar to the subscribed look.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.bean.CollectionReturnBeans;
import com.fenlatec.devtool.utils.json.JsonUtil;

import de.greenrobot.event.EventBus;

class UserDataResponseListener implements Response.Listener<String> {
    private final GameDetailGuideFragment fragment;

    UserDataResponseListener(final GameDetailGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        // The flag is set before dataLoadComplete runs, so that call already sees user data as
        // loaded.
        fragment.userDataLoadComplete = true;
        fragment.dataLoadComplete();
        CollectionReturnBeans beans = JsonUtil.fromJson(CollectionReturnBeans.class,
                response.toString());
        if (beans != null && beans.getCode().equals("100")
                && beans.getMessage().equals("success")
                && !beans.getResult().isEmpty()) {
            fragment.mCollectionReturnBean = beans.getResult().get(0);
            if (fragment.mCollectionReturnBean != null) {
                if (fragment.mCollectionReturnBean.getId() != null
                        && !fragment.mCollectionReturnBean.getId().equals(
                        "0")) {

                    fragment.mSubscribeIcon
                            .setBackgroundResource(R.drawable.actionbar_icon);
                    fragment.mSubscribeTitle.setText("已订阅");
                }
            }
            // The bean is posted whether or not the game is subscribed, so listeners also receive
            // the "0" state.
            EventBus.getDefault().post(fragment.mCollectionReturnBean);
        }
    }
}
