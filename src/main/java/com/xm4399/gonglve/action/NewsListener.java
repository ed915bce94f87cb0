/*
 * Appends the latest news from a code "100" response to GameDetailGuideFragment's mNewsList and
 * refreshes its adapter; completion is flagged first, so a failed parse still counts.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.News;
import com.fenlatec.devtool.utils.json.JsonUtil;

import org.json.JSONObject;

class NewsListener implements Response.Listener<JSONObject> {
    final GameDetailGuideFragment owner;

    NewsListener(GameDetailGuideFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        owner.latestNewsDataLoadComplete = true;
        owner.dataLoadComplete();
        News news = JsonUtil.fromJson(News.class, response.toString());
        if (news != null &&news.getCode().equals("100")) {
            owner.mNewsList.addAll(news.getResult());
            owner.mNewsAdapter.notifyDataSetChanged();
        }
    }
}
