/*
 * Volley string request that replies to a comment. getParams sends the reply text, the activity's
 * parent and article ids, the uid of the comment at mCommentPostion as cid, and the stored user's
 * id and name.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.HashMap;
import java.util.Map;

class ReplyPostRequest extends StringRequest {
    final NewsDetailActivity activity;
    private final String comment;

    ReplyPostRequest(NewsDetailActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String _restore) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        comment = _restore;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap();
        // 回复内容
        map.put("comment", comment);
        // 父ID
        map.put("pid", activity.mPid);
        // 文章ID
        map.put("fid", activity.mId);
        // 回复用户uid
        map.put("cid", activity.mComments.get(activity. mCommentPostion).getUid());
        // 回复用户uid
        map.put("uid", activity.mMySharedPreferences.getUserUid());
        // 回复用户名
        map.put("username", activity.mMySharedPreferences.getUserName());
        return map;
    }
}
