/*
 * Sends a Volley string request whose form parameters pair the activity's returnBean id and the
 * stored uid and access token with the time and token given at construction. Volley reads
 * getParams when it builds the body, so the bean and stored values are taken at that moment, not
 * when the request is created.
 */
package com.xm4399.gonglve.action;


import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * 附带游戏和用户参数的请求
 * 
 */
class GameDetailRequest extends StringRequest {

	/**
	 * Request whose map from getParams() carries the game id and user credentials.
	 */
	final GameDetailActivity activity;

	private final String time;

	private final String token;

	GameDetailRequest(GameDetailActivity activity, int method, String url,
			Response.Listener listener,
			Response.ErrorListener errorListener, String time, String token) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.time = time;
		this.token = token;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", activity.returnBean.getId());
		map.put("uid", activity.mySharedPreferences.getUserUid());
		map.put("time", time);
		map.put("access_token", activity.mySharedPreferences.getUserAccessToken());
		map.put("token", token);
		return map;
	}

}
