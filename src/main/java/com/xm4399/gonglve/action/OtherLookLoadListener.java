/*
 * Replaces mAllLookArticles with the articles from a "100" response and refreshes the header
 * adapter. Whatever the response holds, it then sets its completion flag and calls
 * dataLoadComplete, which CommentsLoadListener also calls after setting its own flag.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.News;
import com.fenlatec.devtool.utils.json.JsonUtil;

import org.json.JSONObject;

class OtherLookLoadListener implements Response.Listener<JSONObject> {
    final NewsDetailActivity owner;

    OtherLookLoadListener(NewsDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        News news = JsonUtil.fromJson(News.class, jsonObject.toString());
        if (news != null && news.getCode().equals("100")) {
            if (owner.mAllLookArticles != null) {
                owner.mAllLookArticles.clear();
            }
            owner.mAllLookArticles.addAll(news.getResult());
            owner.mHeaderAdapter.notifyDataSetChanged();
        }
        owner.NewOtherLookDataLoadComplete = true;
        owner.dataLoadComplete();
    }
}
