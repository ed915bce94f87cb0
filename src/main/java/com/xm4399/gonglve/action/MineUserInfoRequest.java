package com.xm4399.gonglve.action;

import java.util.HashMap;
import java.util.Map;

/**
 * This request carries the login fields plus a time and token computed by the caller.
 */
class MineUserInfoRequest extends com.a.a.f.o {
    final MineFragment fragment;
    private final cn.m4399.operate.data.UserInfo loginInfo;
    private final String time;
    private final String token;

    MineUserInfoRequest(MineFragment mineFragment, int it, String url,
                        com.a.a.v listener,
                        com.a.a.u_2 errorListener, cn.m4399.operate.data.UserInfo ui, String tempTime,
                        String newToken) {
        super(it, url, listener, errorListener);
        this.fragment = mineFragment;
        loginInfo = ui;
        time = tempTime;
        token = newToken;
    }

    /**
     * time and token are fixed at construction, so every call returns the same pair.
     */
    @Override
    protected Map<String, String> l() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", loginInfo.getUid());
        map.put("username", loginInfo.getUsername());
        map.put("time", time);
        map.put("access_token", loginInfo.getAccessToken());
        map.put("token", token);
        return map;
    }
}
