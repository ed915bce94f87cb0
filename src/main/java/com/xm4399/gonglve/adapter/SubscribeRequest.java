/*
 * Volley string request for subscribing, carrying the zone id, timestamp and MD5 signature
 * prepared by GuideAllAdapter.subscribe.
 */
package com.xm4399.gonglve.adapter;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.HashMap;
import java.util.Map;

class SubscribeRequest extends StringRequest {

	private final String zid;
	private final String time;
	private final String token;
	final GuideAllAdapter adapter;

	SubscribeRequest(GuideAllAdapter guideAllAdapter, int i, String s,
			Response.Listener listener, Response.ErrorListener errorListener, String s1, String s2, String s3) {
		super(i, s, listener, errorListener);
		adapter = guideAllAdapter;
		zid = s1;
		time = s2;
		token = s3;
	}

	// form fields posted with the request
	@Override
	protected Map<String, String> getParams() {
		// uid and access_token are read from the adapter's preferences when Volley builds the
		// body, while time and token were fixed when the request was created.
		Map<String, String> params = new HashMap<>();
		params.put("uid", adapter.user.getUserUid());
		params.put("zid", zid);
		params.put("time", time);
		params.put("access_token", adapter.user.getUserAccessToken());
		params.put("token", token);
		return params;
	}
}
