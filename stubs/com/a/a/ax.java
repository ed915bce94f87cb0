package com.a.a;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Stand-in for the SDK's request listener base: a Volley error listener that hands the error to onError. */
public class ax<T> implements Response.ErrorListener {
	@Override
	public void onErrorResponse(VolleyError error) {
		onError(error);
	}

	public void onError(VolleyError error) {
	}

	public void onFailure(Object failure) {
	}

	public void onData(Object data) {
	}

	public void cancel() {
	}

	public void release() {
	}
}
