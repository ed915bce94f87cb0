/*
 * Handles the JSON reply for one article on the news detail screen. It parses the reply into
 * Articles and acts only when parsing succeeds with code "100": it copies the result into the
 * activity, fills the title, source, date and view-count views, sets mPid, then calls
 * loadNewBodyData. When the activity has an mId, it also stores the article locally under type
 * "news", inserting a row if a query for that id finds none and updating the row otherwise.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.ArticleAndVideoBean;
import com.xm4399.gonglve.bean.Articles;
import com.xm4399.gonglve.util.CommonUtils;
import com.fenlatec.devtool.utils.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

class ArticleResponseListener implements Response.Listener<JSONObject> {
    final NewsDetailActivity activity;

    ArticleResponseListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(org.json.JSONObject obj) {
        Articles newData = JsonUtil.fromJson(Articles.class, obj.toString());
        // A failed parse or any other code leaves the activity untouched.
        if (newData != null && newData.getCode().equals("100")) {
            activity.mArticle = newData.getResult();
            activity.mArticleTitle.setText(activity.mArticle.getTitle());
            // A null or empty pid falls back to the fixed value, so mPid is set on every
            // successful reply.
            if (activity.mArticle.getPid() != null && !activity.mArticle.getPid().equals("")) {
                activity.mPid = activity.mArticle.getPid();
            } else {
                // 59是新闻的id
                activity.mPid = "59";
            }
            activity.mArticleAuthor.setText("来源:" + activity.mArticle.getWriter());
            activity.mArticleTime.setText("日期:" + CommonUtils.formatTimestampAsDate(activity.mArticle.getPubdate()));
            activity.mArticleScanCounter.setText("浏览:" + activity.mArticle.getZid());
            activity.loadNewBodyData();
            if (activity.mId != null) {
                List<ArticleAndVideoBean> info = activity.query(activity, activity.mId, "news");
                ArticleAndVideoBean bean = new ArticleAndVideoBean();
                bean.setId(activity.mArticle.getId());
                bean.setPicUrl(activity.mArticle.getLitpic());
                // The record is stamped with the time this reply was handled, in milliseconds, as
                // text.
                bean.setTime(System.currentTimeMillis() + "");
                bean.setTitle(activity.mArticle.getTitle());
                bean.setType("news");
                // An empty query result means no row exists yet for this id and type, so a new one
                // is inserted; otherwise the existing row is overwritten with the fresh bean.
                if (info.size() == 0) {
                    // 插入表
                    activity.insert(activity, bean);
                } else {
                    activity.update(activity, bean, activity.mId, "news");
                }
            }
        }
    }
}
