/*
 * Volley string request carrying five form fields: uid, username and access_token, read from
 * MainActivity's preferences when Volley builds the body, plus time and token, fixed in the
 * constructor.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.HashMap;
import java.util.Map;

class MainRequest extends StringRequest {
    final MainActivity activity;
    private final String time;
    private final String token;

    MainRequest(MainActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String time, String token) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.time = time;
        this.token = token;
    }

    @Override
    protected Map<String, String> getParams() {
        // A new map is built per call. Unlike GuideAllRequest and MineRequest, this request also
        // sends the stored username.
        Map<String, String> map = new HashMap();
        map.put("uid", activity.mySharedPreferences.getUserUid());
        map.put("username", activity.mySharedPreferences.getUserName());
        map.put("time", time);
        map.put("access_token", activity.mySharedPreferences.getUserAccessToken());
        map.put("token", token);
        return map;
    }
}
