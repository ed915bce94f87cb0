package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * ids, uid and access token are read from the activity each time getParams() is called, while time and
 * token were fixed at construction. The token must have been built from the same uid and access
 * token.
 */
class CollectionDeleteRequest extends StringRequest {
    final CollectionDeleteClickListener listener;
    private final String time;
    private final String token;

    CollectionDeleteRequest(CollectionDeleteClickListener collectionDeleteClickListener, int it, String url,
                            Response.Listener<String> listener,
                            Response.ErrorListener errorListener, String tempTime, String newToken) {
        super(it, url, listener, errorListener);
        this.listener = collectionDeleteClickListener;
        time = tempTime;
        token = newToken;
    }

    @Override
    protected Map<String, String> getParams() {
        // return params
        Map<String, String> map = new HashMap<String, String>();
        map.put("ids", listener.activity.strIDs);
        map.put("uid", listener.activity.mySharedPreferences.getUserUid());
        map.put("time", time);
        map.put("access_token",
                listener.activity.mySharedPreferences.getUserAccessToken());
        map.put("token", token);

        return map;
    }
}
