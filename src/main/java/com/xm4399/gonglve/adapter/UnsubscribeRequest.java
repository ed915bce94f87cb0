/*
 * String request whose form body carries the unsubscribe parameters.
 */
package com.xm4399.gonglve.adapter;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.xm4399.gonglve.bean.Guides.Guide;

import java.util.HashMap;
import java.util.Map;

class UnsubscribeRequest extends StringRequest {
    final UnsubscribeClickListener parent;
    private final Guide guide;
    private final String time;
    private final String token;

    /**
     * Method 1, as passed by UnsubscribeClickListener, is Volley's POST, which makes getParams
     * form the request body.
     */
    UnsubscribeRequest(UnsubscribeClickListener parent, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Guide guide,String time,String token) {
        super(method, url, listener, errorListener);
        this.parent = parent;
        this.guide = guide;
        this.time = time;
        this.token = token;
    }

    /**
     * Volley calls this when building the body; uid and access_token are read from preferences at
     * that time, while time and token were fixed when the request was built.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", parent.parent.adapter.preferences.getUserUid());
        map.put("id", guide.getId());
        map.put("time", time);
        map.put("access_token", parent.parent.adapter.preferences.getUserAccessToken());
        map.put("token", token);
        return map;
    }
}
