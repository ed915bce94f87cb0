/*
 * Stores the raw recommended-search-words JSON in preferences only when it parses and its code is
 * "100". Unlike HotWordsResponseListener it triggers no reload, so nothing here reads the saved
 * words back.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.SearchRecommendWords;

import org.json.JSONObject;

import com.fenlatec.devtool.utils.json.JsonUtil;

class SearchRecommendResponseListener implements Response.Listener<JSONObject> {
    final MainActivity activity;

    SearchRecommendResponseListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        SearchRecommendWords listResponseBean2 = JsonUtil.fromJson(SearchRecommendWords.class, response.toString());
        if (listResponseBean2 == null) {
            return;
        }
        if (listResponseBean2.getCode().equals("100")) {
            activity.mySharedPreferences.setSearchRecommendWord(response.toString());
        }
    }
}
