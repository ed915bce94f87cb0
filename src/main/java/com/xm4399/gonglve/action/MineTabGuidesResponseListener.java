/*
 * Parses the guide list response into Guides and, on code "100", appends the results to the
 * fragment's list. It then marks the items as GUIDE_ALL_ITEM_KIND1, refreshes the adapter and
 * hides the progress bar.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.Guides;
import com.xm4399.gonglve.bean.Guides.Guide;
import com.fenlatec.devtool.utils.json.JsonUtil;

import org.json.JSONObject;

class MineTabGuidesResponseListener implements Response.Listener<JSONObject> {
    final MineFragment fragment;

    MineTabGuidesResponseListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        Guides dayGames = JsonUtil.fromJson(Guides.class, response.toString());
        // A null parse or any other code changes nothing here, so the progress bar keeps showing.
        if (dayGames != null && dayGames.getCode().equals("100")) {
            fragment.mList.addAll(dayGames.getResult());
            // The loop covers the whole list, not just the new results, so items added earlier are
            // retagged too.
            for (int i = 0; i < fragment.mList.size(); i++) {
                fragment.mList.get(i).setType(Guide.GUIDE_ALL_ITEM_KIND1);
            }
            fragment.mGuideGridAdapter.notifyDataSetChanged();
            fragment.showProgressBar(false);
        }
    }
}
