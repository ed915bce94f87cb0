/*
 * Volley string request that removes a saved collection entry, sending the entry id with the
 * user's uid, access token and a time and token pair. The time and token are fixed when the
 * request is built, while the rest is read from the activity later.
 */
package com.xm4399.gonglve.action;


import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.HashMap;
import java.util.Map;

class CancelCollectionRequest extends StringRequest {

    private final String time;
    private final String token;
    final VideoDetailActivity activity;

    CancelCollectionRequest(VideoDetailActivity a, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String _time, String _token) {
        super(method, url, listener, errorListener);
        activity = a;
        time = _time;
        token = _token;
    }

    /**
     * Volley reads this when it builds the request body, so activity.returnBean must already hold
     * the entry id to remove.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<String, String>();

        //取消收藏传递的收藏id
        map.put("ids", activity.returnBean.getId());

        map.put("uid", activity.mySharedPreferences.getUserUid());
        map.put("time", time);
        map.put("access_token", activity.mySharedPreferences.getUserAccessToken());
        map.put("token", token);

        return map;
    }

}
