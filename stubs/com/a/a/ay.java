package com.a.a;

import com.android.volley.RequestQueue;

/** Stand-in for the SDK's HTTP client: a(request) adds it to the real Volley queue. */
public class ay {
	private final RequestQueue queue;

	public ay(RequestQueue queue) {
		this.queue = queue;
	}

	public void a(au request) {
		queue.add(request);
	}
}
