package com.a.a;

import com.a.a.b.g;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/** Stand-in for Volley's Response as the SDK sees it: a(result, response) is success, a(error) is error. */
public class az<T> {
	final Response<T> response;

	private az(Response<T> response) {
		this.response = response;
	}

	public static <T> az<T> a(T result, at response) {
		return new az<T>(Response.success(result, HttpHeaderParser.parseCacheHeaders(response.response)));
	}

	public static <T> az<T> a(g error) {
		return new az<T>(Response.<T>error(error));
	}
}
