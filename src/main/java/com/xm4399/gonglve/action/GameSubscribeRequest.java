package com.xm4399.gonglve.action;


import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.HashMap;
import java.util.Map;

class GameSubscribeRequest extends StringRequest {
  final GameDetailActivity activity;
  private final String time;
  private final String token;

  GameSubscribeRequest(GameDetailActivity activity, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener, String time, String token) {
    super(method, url, responseListener, errorListener);
    this.activity = activity;
    this.time = time;
    this.token = token;
  }

  /**
   * Request parameters: zid is the game id mId, uid and access_token are the stored user's, and
   * time and token come from the constructor.
   */
  @Override
  protected Map<String, String> getParams() {
    Map<String, String> map = new HashMap<String, String>();
    map.put("zid", activity.mId);
    map.put("uid", activity.mySharedPreferences.getUserUid());
    map.put("time", time);
    map.put("access_token", activity.mySharedPreferences.getUserAccessToken());
    map.put("token", token);
    return map;
  }
}
