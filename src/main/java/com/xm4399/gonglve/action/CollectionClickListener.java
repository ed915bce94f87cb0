/*
 * Click handler for the collect button. Logged-in users add or cancel the article's collection,
 * depending on the id in the activity's returnBean. Logged-out users get a login prompt popup.
 */
package com.xm4399.gonglve.action;

import android.view.View;

import com.xm4399.gonglve.bean.AlertEntity;
import com.xm4399.gonglve.dialog.AlertPopup;

class CollectionClickListener implements View.OnClickListener {
        final NewsDetailActivity activity;

        CollectionClickListener(NewsDetailActivity activity) {
            this.activity = activity;
        }

        @Override

        public void onClick(View v) {
            com.f.a.b.a(activity, "arc_shoucang");
            if (activity.mMySharedPreferences.isUserLoginState()) {
                // A null returnBean or a null id makes the click do nothing.
                if (activity.returnBean != null) {
                    if (activity.returnBean.getId() != null) {
                        // Id "0" means not yet collected, so the click adds; any other id is
                        // treated as an existing entry to cancel.
                        if (activity.returnBean.getId().equals("0")) {
                            //收藏
                            activity.determineCollectionNews();
                        } else {
                            //取消收藏
                            activity.cancelCollectionNews();
                        }
                    }
                }
            } else {
                // The popup is typed "needLogin" with an empty title and URL, and is handed the
                // activity's request queue and preferences.
                AlertEntity alertReturnBean = new AlertEntity();
                alertReturnBean.setType("needLogin");
                alertReturnBean.setTitle("");
                alertReturnBean.setContent("您还未登录，不能收藏，请先登录");
                alertReturnBean.setCancelContent("取消");
                alertReturnBean.setConfirmContent("登录");
                alertReturnBean.setUrl("");
                AlertPopup dialogLinkPopup = new AlertPopup(activity, alertReturnBean, activity.mRequestQueue, activity.mMySharedPreferences);
                dialogLinkPopup.show();
            }
        }

    }
