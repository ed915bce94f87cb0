/*
 * Volley string request that builds form parameters for deleting a collection entry. It combines
 * the activity's current collection id and stored user uid and access token with the time and
 * token fixed at construction. Volley reads getParams only for POST or PUT requests, so the method
 * argument decides whether these values are sent.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.HashMap;
import java.util.Map;

class ArticleCollectionDeleteRequest extends StringRequest {
    final NewsDetailActivity activity;
    private final String token;
    private final String time;

    ArticleCollectionDeleteRequest(NewsDetailActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String _time, String _itid) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        time = _time;
        // The _itid argument is stored and sent as the "token" parameter.
        token = _itid;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley calls getParams when it builds the body. The collection id and credentials are
        // therefore read at send time, not at construction.
        Map<String, String> map = new HashMap();
        // 收藏id
        map.put("ids", activity.returnBean.getId());
        // 用户id
        map.put("uid", activity.mMySharedPreferences.getUserUid());
        //时间
        map.put("time", time);
        // 访问秘钥 access_token
        map.put("access_token", activity.mMySharedPreferences.getUserAccessToken());
        // token
        map.put("token", token);
        return map;
    }
}
