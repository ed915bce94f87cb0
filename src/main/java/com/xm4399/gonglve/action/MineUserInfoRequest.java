/*
 * Volley string request that sends the logged-in user's uid, username and access token, taken from
 * the login UserInfo. It also sends a timestamp and a token that were fixed at construction.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.HashMap;
import java.util.Map;

class MineUserInfoRequest extends StringRequest {
    final MineFragment fragment;
    private final cn.m4399.operate.data.UserInfo loginInfo;
    private final String time;
    private final String token;

    MineUserInfoRequest(MineFragment mineFragment, int it, String url,
                        Response.Listener listener,
                        Response.ErrorListener errorListener, cn.m4399.operate.data.UserInfo ui, String tempTime,
                        String newToken) {
        super(it, url, listener, errorListener);
        this.fragment = mineFragment;
        loginInfo = ui;
        time = tempTime;
        token = newToken;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<String, String>();
        // Every user value comes from the captured UserInfo rather than preferences, so the
        // request does not depend on those having been saved yet.
        map.put("uid", loginInfo.getUid());
        map.put("username", loginInfo.getUsername());
        map.put("time", time);
        map.put("access_token", loginInfo.getAccessToken());
        map.put("token", token);
        return map;
    }
}
