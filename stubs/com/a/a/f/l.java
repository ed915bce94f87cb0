package com.a.a.f;

import com.a.a.u_2;
import com.a.a.v;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/** Stand-in for Volley's toolbox.JsonObjectRequest under its obfuscated name. */
public class l extends JsonObjectRequest {
	public l(int method, String url, JSONObject body, v<JSONObject> listener, u_2 errorListener) {
		super(method, url, body, listener, errorListener);
	}
}
