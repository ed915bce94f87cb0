package com.xm4399.gonglve.action;

import com.a.a.f.o;
import com.a.a.u_2;
import com.a.a.v;

import java.util.HashMap;
import java.util.Map;

/**
 * Request carrying the article id, user id, access token and the caller's time and token values.
 */
class NewsDetailRequest extends o {
    final NewsDetailActivity activity;
    private final String time;
    private final String token;

    NewsDetailRequest(final NewsDetailActivity activity, int method, String url, v listener, u_2 errorListener,
                      final String time, final String token) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.time = time;
        this.token = token;
    }

    /**
     * The map is rebuilt on each call, so uid and access token are read from preferences then, not
     * at construction.
     */
    @Override
    protected Map<String, String> l() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("cids", activity.mId);
        params.put("uid", activity.mMySharedPreferences.getUserUid());
        params.put("time", time);
        params.put("access_token", activity.mMySharedPreferences.getUserAccessToken());
        params.put("token", token);
        return params;
    }
}
