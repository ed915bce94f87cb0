package com.xm4399.gonglve.dialog;

import java.util.HashMap;
import java.util.Map;

class UserInitRequest extends com.a.a.f.o {
    final AlertPopup popup;
    private final cn.m4399.operate.data.UserInfo session;
    private final String time;
    private final String token;
    UserInitRequest(AlertPopup popup, int method, String url, com.a.a.v<String> listener, com.a.a.u_2 errorListener, cn.m4399.operate.data.UserInfo session, String time,
            String token) {
        super(method, url, listener, errorListener);
        this.popup = popup;
        this.session = session;
        this.time = time;
        this.token = token;
    }
    @Override
    protected Map<String, String> l() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", session.getUid());
        params.put("username", session.getUsername());
        params.put("time", time);
        params.put("access_token", session.getAccessToken());
        params.put("token", token);
        return params;
    }
}
