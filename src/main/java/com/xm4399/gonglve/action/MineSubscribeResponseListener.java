/*
 * Rebuilds the fragment's subscribed-guides grid from a string reply. A reply that parses with
 * code "100" replaces mList, switches between the empty and filled views and appends mAddGuide
 * after the real items. On a refresh it also posts an EventBus event for items flagged new. A
 * "normal" load first sets userSubscribeDataLoadComplete and calls dataLoadComplete.
 */
package com.xm4399.gonglve.action;

import android.view.View;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.Guides;

import de.greenrobot.event.EventBus;

import com.fenlatec.devtool.utils.json.JsonUtil;

class MineSubscribeResponseListener implements Response.Listener<String> {
    final Guide_MineFragment fragment;

    MineSubscribeResponseListener(Guide_MineFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        if (fragment.mTag.equals("normal")) {
            fragment.userSubscribeDataLoadComplete = true;
            fragment.dataLoadComplete();
        }
        Guides model = JsonUtil.fromJson(Guides.class, response.toString());
        if (model != null && model.getCode().equals("100")) {
            if (fragment.mList != null) {
                fragment.mList.clear();
            }
            fragment.mList.addAll(model.getResult());
            // mAddGuide is added after this size check, so it appears only with at least one real
            // subscription, and the grid then has n+1 cells; for example, 3 guides give 4.
            if (fragment.mList.size() != 0) {
                fragment.mNoneView.setVisibility(View.GONE);
                fragment.mExistView.setVisibility(View.VISIBLE);
                fragment.mPrompt.setText("\u60a8\u8fd8\u672a\u8ba2\u9605\u6e38\u620f\u653b\u7565\uff0c\u5feb\u70b9\u70b9\u51fb\u6dfb\u52a0\u6309\u94ae\u6dfb\u52a0\u5427");
                fragment.mList.add(fragment.mAddGuide);
            } else {
                fragment.mNoneView.setVisibility(View.VISIBLE);
                fragment.mExistView.setVisibility(View.GONE);
            }
            if (fragment.mTag.equals("refresh")) {
                fragment.mGridView.onRefreshComplete();
                if (model.getResult().size() != 0) {
                    for (int i = 0; i < model.getResult().size(); i++) {
                        // One event is posted per item with isnew == 1, so 2 new items post 6666
                        // twice.
                        if (model.getResult().get(i).getIsnew() == 1) {
                            EventBus.getDefault().post(6666);
                        }
                    }
                }
            }
            fragment.mGuideGridAdapter.notifyDataSetChanged();
        }
    }
}
