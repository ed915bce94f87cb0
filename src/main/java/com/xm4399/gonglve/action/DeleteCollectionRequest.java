package com.xm4399.gonglve.action;


import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.HashMap;
import java.util.Map;

class DeleteCollectionRequest extends StringRequest {

    private final String time;
    private final String token;
    final VideoDetailActivity activity;

    DeleteCollectionRequest(VideoDetailActivity a, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String _time, String _token) {
        super(method, url, listener, errorListener);
        activity = a;
        time = _time;
        token = _token;
    }

    /**
     * Collection-status query by content id mId in cids; the cancel request sends the record id in
     * ids. Time and token are fixed at construction.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<String, String>();

        //收藏的内容的id
        map.put("cids", activity.mId);

        map.put("uid", activity.mySharedPreferences.getUserUid());
        map.put("time", time);
        map.put("access_token", activity.mySharedPreferences.getUserAccessToken());
        map.put("token", token);

        return map;
    }

}
