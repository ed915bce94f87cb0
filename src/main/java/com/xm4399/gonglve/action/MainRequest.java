package com.xm4399.gonglve.action;

import java.util.HashMap;
import java.util.Map;

class MainRequest extends com.a.a.f.o {
    final MainActivity activity;
    private final String time;
    private final String token;

    MainRequest(MainActivity activity, int method, String url, com.a.a.v listener, com.a.a.u_2 errorListener, String time, String token) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.time = time;
        this.token = token;
    }

    @Override
    protected Map<String, String> l() {
        Map<String, String> map = new HashMap();
        map.put("uid", activity.mySharedPreferences.getUserUid());
        map.put("username", activity.mySharedPreferences.getUserName());
        map.put("time", time);
        map.put("access_token", activity.mySharedPreferences.getUserAccessToken());
        map.put("token", token);
        return map;
    }
}
