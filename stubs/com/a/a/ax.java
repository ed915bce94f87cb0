package com.a.a;

import com.a.a.b.g;

/** Stand-in for the SDK's request listener base: a(g) hands a request error to onError. */
public class ax<T> {
	public void a(g error) {
		onError(error);
	}

	public void onError(g error) {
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
