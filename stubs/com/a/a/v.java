package com.a.a;

import com.android.volley.Response;

/** Stand-in for Volley's Response.Listener under its obfuscated name: a(T) is onResponse(T). */
public interface v<T> extends Response.Listener<T> {
	void a(T response);

	@Override
	default void onResponse(T response) {
		a(response);
	}
}
