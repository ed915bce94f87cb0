/*
 * Volley string request for the user-init call, carrying the login session, timestamp and signed
 * token from AlertPopup.initUser and sending them as form parameters.
 */
package com.xm4399.gonglve.dialog;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.HashMap;
import java.util.Map;

class UserInitRequest extends StringRequest {
    final AlertPopup popup;
    private final cn.m4399.operate.data.UserInfo session;
    private final String time;
    private final String token;
    UserInitRequest(AlertPopup popup, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, cn.m4399.operate.data.UserInfo session, String time,
            String token) {
        super(method, url, listener, errorListener);
        this.popup = popup;
        this.session = session;
        this.time = time;
        this.token = token;
    }
    /**
     * Volley calls this to build the body of a POST; time is the same string hashed into token, so
     * the two parameters stay consistent.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", session.getUid());
        params.put("username", session.getUsername());
        params.put("time", time);
        params.put("access_token", session.getAccessToken());
        params.put("token", token);
        return params;
    }
}
