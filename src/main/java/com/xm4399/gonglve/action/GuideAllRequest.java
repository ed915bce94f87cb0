package com.xm4399.gonglve.action;

import java.util.HashMap;
import java.util.Map;

class GuideAllRequest extends com.a.a.f.o {
    final Guide_AllFragment fragment;
    private final String time;
    private final String token;

    GuideAllRequest(Guide_AllFragment fragment, int method, String url, com.a.a.v listener, com.a.a.u_2 errorListener, String time, String token) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.time = time;
        this.token = token;
    }

    /**
     * Builds four entries. time and token are fixed when the request is built, while uid and
     * access_token are read from preferences each time this runs.
     */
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
