package com.a.a.b;

import com.android.volley.VolleyError;

/** Stand-in for the SDK's Volley error type (VolleyError under an obfuscated name). */
public class g extends VolleyError {
	public g(Throwable cause) {
		super(cause);
	}
}
