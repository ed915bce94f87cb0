package com.xm4399.gonglve.action;

import com.a.a.f.o;
import com.a.a.u_2;
import com.a.a.v;

import java.util.HashMap;
import java.util.Map;

class CollectionStatusRequest extends o {

    private final String time;
    private final String token;
    final VideoDetailActivity activity;

    CollectionStatusRequest(VideoDetailActivity a, int method, String url, v listener, u_2 errorListener, String _time, String _token) {
        super(method, url, listener, errorListener);
        activity = a;
        time = _time;
        token = _token;
    }

    /**
     * Time and token are fixed at construction; uid and access_token are read each time this runs.
     */
    @Override
    protected Map<String, String> l() {
        Map<String, String> map = new HashMap<String, String>();

        map.put("cid", activity.mId);
        // type "2" marks a video.
        map.put("type", "2");

        map.put("uid", activity.mySharedPreferences.getUserUid());
        map.put("time", time);
        map.put("access_token", activity.mySharedPreferences.getUserAccessToken());
        map.put("token", token);

        return map;
    }

}
