package com.xm4399.gonglve.action;

import com.a.a.f.o;
import com.a.a.u_2;
import com.a.a.v;

import java.util.HashMap;
import java.util.Map;

class GameSubscribeRequest extends o {
  final GameDetailActivity activity;
  private final String time;
  private final String token;

  GameSubscribeRequest(GameDetailActivity activity, int method, String url, v<String> responseListener, u_2 errorListener, String time, String token) {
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
  protected Map<String, String> l() {
    Map<String, String> map = new HashMap<String, String>();
    map.put("zid", activity.mId);
    map.put("uid", activity.mySharedPreferences.getUserUid());
    map.put("time", time);
    map.put("access_token", activity.mySharedPreferences.getUserAccessToken());
    map.put("token", token);
    return map;
  }
}
