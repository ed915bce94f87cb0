package com.a.a;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Stand-in for Volley's Response.ErrorListener under its obfuscated name: a(aa) is onErrorResponse. */
public interface u_2 extends Response.ErrorListener {
	void a(aa error);

	@Override
	default void onErrorResponse(VolleyError error) {
		a(new aa(error));
	}
}
