/*
 * Builds Guide_AllFragment's subscribed-guides strip from the subscription response. Guides with
 * isnew 1 go into mRadiosUserList, and at most 5 of them are shown through mRadiosList. The
 * section is hidden when none qualify and shown with a count label otherwise.
 */
package com.xm4399.gonglve.action;

import android.view.View;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.Guides;
import com.fenlatec.devtool.utils.json.JsonUtil;

class UserSubscribeListener implements Response.Listener<String> {
    final Guide_AllFragment owner;

    UserSubscribeListener(Guide_AllFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response) {
        // Flagged done before parsing, so a failed parse or a bad code still counts toward
        // dataLoadComplete.
        owner.mUserSubscribeDataLoadComplete=true;
        owner.dataLoadComplete();
        Guides guides = JsonUtil.fromJson(Guides.class, response.toString());
        if (guides == null || !guides.getCode().equals("100")) {
            return;
        }

            if (owner.mRadiosUserList != null) {
                owner.mRadiosUserList.clear();
            }

            for (int i = 0; i < guides.getResult().size(); i++) {
                Guides.Guide bean = (Guides.Guide) guides.getResult().get(i);
                // Only guides with isnew equal to 1 are kept; all other guides are dropped.
                if (bean.getIsnew() == 1) {
                    owner.mRadiosUserList.add(bean);
                }
            }
            // With no new guides the whole section is hidden and mRadiosList is left as it was.
            if (owner.mRadiosUserList.size() == 0) {
                owner.mUserSubscribeLL.setVisibility(View.GONE);
            } else {

                // The label shows the full filtered count, e.g. 8 new guides gives "8款" even
                // though only 5 are shown.
                owner.mUserSubscribeNum.setText(owner.mRadiosUserList.size() + "款");
                if (owner.mRadiosList != null) {
                    owner.mRadiosList.clear();
                }
                // Below 6 all are shown; 6 or more keep only indices 0 to 4.
                if (owner.mRadiosUserList.size() < 6) {
                    owner.mRadiosList.addAll(owner.mRadiosUserList);
                } else {
                    for (int i = 0; i < 5; i++) {
                        owner.mRadiosList.add((Guides.Guide) owner.mRadiosUserList.get(i));
                    }
                }

                owner.mUserSubscribeLL.setVisibility(View.VISIBLE);
                owner.mRadioGuideGridAdapter.notifyDataSetChanged();
            }
    }
}
