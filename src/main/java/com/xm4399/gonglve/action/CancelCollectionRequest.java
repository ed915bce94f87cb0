package com.xm4399.gonglve.action;

import com.a.a.f.o;
import com.a.a.u_2;
import com.a.a.v;

import java.util.HashMap;
import java.util.Map;

class CancelCollectionRequest extends o {

    private final String time;
    private final String token;
    final VideoDetailActivity activity;

    CancelCollectionRequest(VideoDetailActivity a, int method, String url, v listener, u_2 errorListener, String _time, String _token) {
        super(method, url, listener, errorListener);
        activity = a;
        time = _time;
        token = _token;
    }

    /**
     * ids is the collection record id held in returnBean, so the status reply must have filled it
     * first. Time and token are fixed at construction.
     */
    @Override
    protected Map<String, String> l() {
        Map<String, String> map = new HashMap<String, String>();

        //取消收藏传递的收藏id
        map.put("ids", activity.returnBean.getId());

        map.put("uid", activity.mySharedPreferences.getUserUid());
        map.put("time", time);
        map.put("access_token", activity.mySharedPreferences.getUserAccessToken());
        map.put("token", token);

        return map;
    }

}
