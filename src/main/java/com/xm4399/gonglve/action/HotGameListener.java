/*
 * Fills Guide_AllFragment's hot-zone header grid from the hot game response and keeps at most the
 * first 8 guides.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.Guides;
import com.fenlatec.devtool.utils.json.JsonUtil;

import org.json.JSONObject;

class HotGameListener implements Response.Listener<JSONObject>{
    final Guide_AllFragment owner;

    HotGameListener(Guide_AllFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Flagged done before parsing, so a failed parse still counts toward dataLoadComplete.
        owner.loadHotGameDataComplete=true;
        owner.dataLoadComplete();

        Guides guides = JsonUtil.fromJson(Guides.class, response.toString());
        if (guides == null || !guides.getCode().equals("100")) {
            return;
        }

            if (owner.mHeaderList != null) {
                owner.mHeaderList.clear();
            }
            // E.g. 12 results keep indices 0 to 7, and 5 results are all kept.
            if (guides.getResult().size() <= 8) {
                owner.mHeaderList.addAll(guides.getResult());
            } else {
                for (int i = 0; i < 8; i++) {
                    owner.mHeaderList.add(guides.getResult().get(i));
                }
            }
            owner.mGuideAllGridAdapter.notifyDataSetChanged();
    }
}
