/*
 * Volley string request that asks whether the logged-in user has collected the content in
 * activity.mId. It sends the user's uid and access token plus a time and token pair fixed at
 * construction.
 */
package com.xm4399.gonglve.action;


import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.HashMap;
import java.util.Map;

class CollectionStatusRequest extends StringRequest {

    private final String time;
    private final String token;
    final VideoDetailActivity activity;

    CollectionStatusRequest(VideoDetailActivity a, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String _time, String _token) {
        super(method, url, listener, errorListener);
        activity = a;
        time = _time;
        token = _token;
    }

    /**
     * Volley reads this when it builds the body, so mId and the stored login values must be set by
     * then.
     */
    @Override
    protected Map<String, String> getParams() {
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
