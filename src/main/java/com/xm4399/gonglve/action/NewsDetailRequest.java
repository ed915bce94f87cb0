/*
 * A string request for the news detail screen whose form parameters are built when Volley asks for
 * them; Volley sends them only for methods that carry a body. The time and token are fixed at
 * construction, while the other values are read from the activity.
 */
package com.xm4399.gonglve.action;


import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.HashMap;
import java.util.Map;

class NewsDetailRequest extends StringRequest {
    final NewsDetailActivity activity;
    private final String time;
    private final String token;

    NewsDetailRequest(final NewsDetailActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener,
                      final String time, final String token) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.time = time;
        this.token = token;
    }

    @Override
    protected Map<String, String> getParams() {
        // Read at send time, so the uid and access token come from the preferences as they are
        // then, not when the request was built; mId goes in under the key cids.
        Map<String, String> params = new HashMap<String, String>();
        params.put("cids", activity.mId);
        params.put("uid", activity.mMySharedPreferences.getUserUid());
        params.put("time", time);
        params.put("access_token", activity.mMySharedPreferences.getUserAccessToken());
        params.put("token", token);
        return params;
    }
}
