package com.a.a.f;

import com.a.a.u_2;
import com.a.a.v;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/** Stand-in for Volley's toolbox.StringRequest under its obfuscated name: l() is getParams(). */
public class o extends StringRequest {
	public o(int method, String url, v<String> listener, u_2 errorListener) {
		super(method, url, listener, errorListener);
	}

	public o(String url, v<String> listener, u_2 errorListener) {
		super(url, listener, errorListener);
	}

	protected Map<String, String> l() {
		return null;
	}

	@Override
	protected Map<String, String> getParams() {
		return l();
	}
}
