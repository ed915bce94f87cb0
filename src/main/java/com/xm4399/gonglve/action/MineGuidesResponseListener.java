/*
 * Fills the fragment's footer grid, mFooterList, from a guides reply. On a "normal" load it first
 * sets guessYouLikeDataLoadComplete and calls dataLoadComplete, as MineSubscribeResponseListener
 * does with its own flag.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.Guides;

import java.util.List;

import org.json.JSONObject;

import com.fenlatec.devtool.utils.json.JsonUtil;

class MineGuidesResponseListener implements Response.Listener<JSONObject> {
    final Guide_MineFragment fragment;

    MineGuidesResponseListener(Guide_MineFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        // This runs before parsing, so even a reply that fails to parse or has another code counts
        // as finished for the first load.
        if (fragment.mTag.equals("normal")) {
            fragment.guessYouLikeDataLoadComplete = true;
            fragment.dataLoadComplete();
        }
        Guides model = JsonUtil.fromJson(Guides.class, response.toString());
        if (model != null && model.getCode().equals("100")) {
            List<Guides.Guide> list = model.getResult();
            // An empty result keeps the previous footer items instead of clearing them.
            if (list.size() != 0) {
                if (fragment.mFooterList != null) {
                    fragment.mFooterList.clear();
                }
                fragment.mFooterList.addAll(list);
                fragment.mFooterGuideGridAdapter.notifyDataSetChanged();
            }
            if (fragment.mTag.equals("refresh")) {
                fragment.mGridView.onRefreshComplete();
            }
        }
    }
}
