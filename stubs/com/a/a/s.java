package com.a.a;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/** Stand-in for Volley's RequestQueue under its obfuscated name: hands requests to the real queue. */
public class s {
	private final RequestQueue queue;

	public s(RequestQueue queue) {
		this.queue = queue;
	}

	public <T> Request<T> a(Request<T> request) {
		return queue.add(request);
	}
}
