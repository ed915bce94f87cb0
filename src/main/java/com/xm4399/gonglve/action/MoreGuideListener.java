/*
 * Fills GameDetailGuideFragment's more-guides grid from the response after marking this load done;
 * results are added to mTotalGuides, which this listener never clears.
 */
package com.xm4399.gonglve.action;

import android.view.View;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.MoreGuideBeans;
import com.fenlatec.devtool.utils.json.JsonUtil;

import org.json.JSONObject;

class MoreGuideListener implements Response.Listener<JSONObject> {
    final GameDetailGuideFragment owner;

    MoreGuideListener(GameDetailGuideFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        owner.dataAllDataLoadComplete = true;
        owner.dataLoadComplete();
        // Completion is already flagged, so a null parse or a code other than "100" still counts
        // toward dataLoadComplete.
        MoreGuideBeans beans = JsonUtil.fromJson(MoreGuideBeans.class, response.toString());
        if (beans == null || !beans.getCode().equals("100")) {
            return;
        }

        owner.mTotalGuides.addAll(beans.getResult());
        // With 9 or fewer guides all are shown and mMoreGridViewRL is hidden; with more, only
        // indices 0 to 8 are copied to mNineGuides.
        if (owner.mTotalGuides.size() <= 9) {
            owner.mMoreGuides.addAll(owner.mTotalGuides);
            owner.mMoreGridViewRL.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < 9; i++) {
                owner.mNineGuides.add((MoreGuideBeans.MoreGuideBean) owner.mTotalGuides.get(i));

            }

        }
        owner.mMoreGuides.addAll(owner.mNineGuides);

        owner.mMoreGuideAdapter.notifyDataSetChanged();

    }
}
