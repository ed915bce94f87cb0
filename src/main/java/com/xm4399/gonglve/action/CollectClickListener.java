/*
 * Click handler for the collect button. For a logged-in user it chooses between collecting and
 * cancelling from the id in activity.returnBean; a logged-out user gets a login prompt instead.
 */
package com.xm4399.gonglve.action;

import android.view.View;

import com.xm4399.gonglve.bean.AlertEntity;
import com.xm4399.gonglve.dialog.AlertPopup;

class CollectClickListener implements View.OnClickListener{

    final VideoDetailActivity activity;

    CollectClickListener(VideoDetailActivity a){
        activity = a;
    }

    @Override
    public void onClick(View v) {
        com.f.a.b.a(activity, "videoplay_shoucang");
        if (activity.mySharedPreferences.isUserLoginState()) {
            // With no returnBean or no id yet, the click does nothing. Id "0" means not collected,
            // and any other id is the entry to cancel.
            if (activity.returnBean != null && activity.returnBean.getId() != null) {
                if (activity.returnBean.getId().equals("0")) {
                    activity.determineCollectionNews();
                } else {
                    activity.cancelCollectionNews();
                }
            }
        } else {
            // The needLogin alert offers cancel and login buttons and reuses the activity's
            // request queue and preferences.
            AlertEntity ae = new AlertEntity();
            ae.setType("needLogin");
            ae.setTitle("");
            ae.setContent("您还未登录，不能收藏，请先登录");
            ae.setCancelContent("取消");
            ae.setConfirmContent("登录");
            ae.setUrl("");

            AlertPopup alertPopup = new AlertPopup(activity, ae, activity.mRequestQueue, activity.mySharedPreferences);
            alertPopup.show();
        }

    }
}
