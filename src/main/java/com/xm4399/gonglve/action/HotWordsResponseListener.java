/*
 * Caches the raw hot-words JSON in preferences only when it parses and its code is "100". It then
 * calls loadSearchHotWordData whether or not the reply was cached, the same final step
 * MainHotWordsErrorListener takes on failure.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.HotWords;

import org.json.JSONObject;

import com.fenlatec.devtool.utils.json.JsonUtil;

class HotWordsResponseListener implements Response.Listener<JSONObject> {
    final MainActivity activity;

    HotWordsResponseListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        HotWords hotWordBean = JsonUtil.fromJson(HotWords.class, response.toString());
        if (hotWordBean != null && hotWordBean.getCode().equals("100")) {
            activity.mySharedPreferences.setSearchAssociatedWord(response.toString());
        }
        activity.loadSearchHotWordData();
    }
}
