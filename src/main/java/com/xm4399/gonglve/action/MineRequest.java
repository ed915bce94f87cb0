package com.xm4399.gonglve.action;

import java.util.HashMap;
import java.util.Map;

class MineRequest extends com.a.a.f.o {
    final Guide_MineFragment fragment;
    private final String time;
    private final String token;

    MineRequest(Guide_MineFragment fragment, int method, String url, com.a.a.v listener, com.a.a.u_2 errorListener, String time, String token) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.time = time;
        this.token = token;
    }

    @Override
    protected Map<String, String> l() {
        Map<String, String> map = new HashMap();
        map.put("uid", fragment.mySharedPreferences.getUserUid());
        map.put("time", time);
        map.put("access_token", fragment.mySharedPreferences.getUserAccessToken());
        map.put("token", token);
        return map;
    }
}
