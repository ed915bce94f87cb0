/*
 * Volley string request for GameDetailGuideFragment that sends the id of mCollectionReturnBean,
 * together with the stored user uid and access token and the time and token given to the
 * constructor.
 */
package com.xm4399.gonglve.action;


import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.HashMap;
import java.util.Map;

class UnsubscribeRequest extends StringRequest {
    final GameDetailGuideFragment owner;
    private final String time;
    private final String token;

    UnsubscribeRequest(GameDetailGuideFragment owner, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String time, String token) {
        super(method, url, listener, errorListener);
        this.owner = owner;
        this.time = time;
        this.token = token;
    }

    //获取参数
    @Override
    protected Map<String, String> getParams() {
        // The id is read when Volley builds the body, so mCollectionReturnBean must be set by
        // then.
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", owner.mCollectionReturnBean.getId());
        map.put("uid", owner.mySharedPreferences.getUserUid());
        map.put("time", time);
        map.put("access_token", owner.mySharedPreferences.getUserAccessToken());
        map.put("token", token);
        return map;
    }

}
