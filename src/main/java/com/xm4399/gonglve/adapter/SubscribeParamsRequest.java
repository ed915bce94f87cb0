/*
 * String request whose form parameters combine the adapter's current user with values given at
 * construction: uid, access_token, id, time and token.
 */
package com.xm4399.gonglve.adapter;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.HashMap;
import java.util.Map;

class SubscribeParamsRequest extends StringRequest {
	final GuideAllAdapter adapter;
	private final String requestId;
	private final String requestTime;
	private final String requestToken;

	SubscribeParamsRequest(GuideAllAdapter adapter, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String id, String time, String token) {
		super(method, url, listener, errorListener);
		this.adapter = adapter;
		this.requestId = id;
		this.requestTime = time;
		this.requestToken = token;

	}

	/**
	 * Volley calls this when it builds the request body, so the user's uid and access token are
	 * read at send time rather than when the request is created.
	 */
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", adapter.user.getUserUid());
		params.put("id", requestId);
		params.put("time", requestTime);
		params.put("access_token", adapter.user.getUserAccessToken());
		params.put("token", requestToken);
		return params;
	}
}
