/*
 * Volley string request for Guide_MineFragment with four form fields: uid and access_token, taken
 * from preferences when Volley asks for the parameters, plus the time and token passed in.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.HashMap;
import java.util.Map;

class MineRequest extends StringRequest {
    final Guide_MineFragment fragment;
    private final String time;
    private final String token;

    MineRequest(Guide_MineFragment fragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String time, String token) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.time = time;
        this.token = token;
    }

    @Override
    protected Map<String, String> getParams() {
        // Same four fields as GuideAllRequest; username is not sent, unlike MainRequest.
        Map<String, String> map = new HashMap();
        map.put("uid", fragment.mySharedPreferences.getUserUid());
        map.put("time", time);
        map.put("access_token", fragment.mySharedPreferences.getUserAccessToken());
        map.put("token", token);
        return map;
    }
}
