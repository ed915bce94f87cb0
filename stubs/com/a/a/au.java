package com.a.a;

import com.a.a.b.g;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

/**
 * Stand-in for the SDK's Volley Request base: a(at) parses, a() gives the headers, a(g) and a(Object)
 * deliver; the real Volley request calls them.
 */
public abstract class au extends Request<Object> {
	public au(int method, String url, ax<?> listener) {
		super(method, url, null);
	}

	protected abstract az<?> a(at response);

	public abstract Map<String, String> a();

	public abstract void a(g error);

	public abstract void a(Object response);

	@SuppressWarnings("unchecked")
	@Override
	protected Response<Object> parseNetworkResponse(NetworkResponse response) {
		return (Response<Object>) a(new at(response)).response;
	}

	@Override
	public Map<String, String> getHeaders() {
		return a();
	}

	@Override
	public void deliverError(VolleyError error) {
		a(error instanceof g ? (g) error : new g(error));
	}

	@Override
	protected void deliverResponse(Object response) {
		a(response);
	}
}
