package com.xm4399.gonglve.action;

import java.util.HashMap;
import java.util.Map;

class CommentPostRequest extends com.a.a.f.o {
    final NewsDetailActivity activity;
    private final String comment;

    CommentPostRequest(NewsDetailActivity activity, int method, String url, com.a.a.v listener, com.a.a.u_2 errorListener, String comment) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    protected Map<String, String> l() {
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
