package com.xm4399.gonglve.action;

import java.util.HashMap;
import java.util.Map;

class CollectionListRequest extends com.a.a.f.o {
    final MyCollectionActivity activity;

    private final String time;
    private final String token;

    CollectionListRequest(MyCollectionActivity a, int it,
                          String url, com.a.a.v<String> listener,
                          com.a.a.u_2 errorListener, String tempTime, String newToken) {
        super(it, url, listener, errorListener);
        this.activity = a;
        this.time = tempTime;
        this.token = newToken;
    }

    /**
     * uid and access token come from preferences at each call. time and token are fixed at
     * construction and must have been built from the same values.
     */
    @Override
    protected Map<String, String> l() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", activity.mySharedPreferences.getUserUid());
        map.put("time", time);
        map.put("access_token", activity.mySharedPreferences.getUserAccessToken());
        map.put("token", token);
        return map;
    }
}
