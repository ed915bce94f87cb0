/*
 * Volley string request for the favourites list. Its form parameters are the uid, the access
 * token, a timestamp and a token.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.HashMap;
import java.util.Map;

class CollectionListRequest extends StringRequest {
    final MyCollectionActivity activity;

    /**
     * time and token are fixed at construction, while uid and access token come from preferences
     * when the parameters are built. The token must therefore match those stored values.
     */
    private final String time;
    private final String token;

    CollectionListRequest(MyCollectionActivity a, int it,
                          String url, Response.Listener<String> listener,
                          Response.ErrorListener errorListener, String tempTime, String newToken) {
        super(it, url, listener, errorListener);
        this.activity = a;
        this.time = tempTime;
        this.token = newToken;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", activity.mySharedPreferences.getUserUid());
        map.put("time", time);
        map.put("access_token", activity.mySharedPreferences.getUserAccessToken());
        map.put("token", token);
        return map;
    }
}
