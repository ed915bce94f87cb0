/*
 * Volley string request for GameDetailGuideFragment. Its form parameters combine the owner's guide
 * zid, the stored user uid and access token from the owner's preferences, and the time and token
 * given to the constructor.
 */
package com.xm4399.gonglve.action;


import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.HashMap;
import java.util.Map;

class GuideDetailRequest extends StringRequest {
    final  GameDetailGuideFragment owner;
    private final String time;
    private final String token;

    GuideDetailRequest(GameDetailGuideFragment owner, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String time, String token) {
        super(method, url, listener, errorListener);
        this.owner = owner;
        this.time = time;
        this.token = token;
    }

    //获取参数
    @Override
    protected Map<String, String> getParams() {
        // Values are read from the owner when Volley builds the body, not at construction, so mId
        // and the login data as they stand at send time are used.
        Map<String, String> map = new HashMap<String, String>();
        map.put("zid", owner.mId);
        map.put("uid", owner.mySharedPreferences.getUserUid());
        map.put("time", time);
        map.put("access_token", owner.mySharedPreferences.getUserAccessToken());
        map.put("token", token);
        return map;
    }

}
