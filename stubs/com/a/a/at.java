package com.a.a;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

/** Stand-in for Volley's NetworkResponse as the SDK sees it: b is the body, c its charset name. */
public class at {
	final NetworkResponse response;
	public final byte[] b;
	public final String c;

	at(NetworkResponse response) {
		this.response = response;
		this.b = response.data;
		this.c = HttpHeaderParser.parseCharset(response.headers);
	}
}
