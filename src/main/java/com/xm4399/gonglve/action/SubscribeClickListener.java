/*
 * Toggles the game subscription on tap. For a logged-in user, the subscription record's id decides
 * the action: "0" subscribes and any other id cancels. Nothing happens while that record or its id
 * is null; UserDataResponseListener is what fills the record. A logged-out user gets a needLogin
 * popup, and no request is made.
 */
package com.xm4399.gonglve.action;

import android.view.View;

import com.xm4399.gonglve.bean.AlertEntity;
import com.xm4399.gonglve.dialog.AlertPopup;

class SubscribeClickListener implements View.OnClickListener {
    private final GameDetailGuideFragment fragment;

    SubscribeClickListener(final GameDetailGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        com.f.a.b.a(fragment.getActivity(), "zone_bottomdy");
        if (fragment.mySharedPreferences.isUserLoginState()) {
            if (fragment.mCollectionReturnBean != null
                    && fragment.mCollectionReturnBean.getId() != null) {
                // 未订阅
                if (fragment.mCollectionReturnBean.getId().equals("0")) {
                    fragment.determineSubscribeGame();
                } else {// 已订阅
                    fragment.cancelSubscribeGame();
                }
            }
        } else {

            AlertEntity entity = new AlertEntity();
            entity.setType("needLogin");
            entity.setTitle("");
            entity.setContent("您还未登录，不能订阅，请先登录");
            entity.setCancelContent("取消");
            entity.setConfirmContent("登录");
            entity.setUrl("");
            AlertPopup alert = new AlertPopup(fragment.getActivity(), entity,
                    fragment.mRequestQueue, fragment.mySharedPreferences);
            alert.show();
        }
    }
}
