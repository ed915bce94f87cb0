/*
 * Volley string request that posts a new comment. getParams builds the form body from the text
 * given to the constructor, the activity's parent and article ids, the stored user id and name,
 * and the rating bar value.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.HashMap;
import java.util.Map;

class CommentPostRequest extends StringRequest {
    final NewsDetailActivity activity;
    private final String comment;

    CommentPostRequest(NewsDetailActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String comment) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap();
        // 评论内容
        map.put("comment", comment);
        // 父ID
        map.put("pid", activity.mPid);
        // 文章ID
        map.put("fid", activity.mId);
        // 用户id
        map.put("uid", activity.mMySharedPreferences.getUserUid());
        // 用户名
        map.put("username", activity.mMySharedPreferences.getUserName());
        // 评分
        map.put("star", "" +activity. mRatingBar.getRating());
        return map;
    }
}
