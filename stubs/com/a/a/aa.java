package com.a.a;

import com.android.volley.VolleyError;

/** Stand-in for Volley's VolleyError under its obfuscated name: carries the real error. */
public class aa extends VolleyError {
	public aa(VolleyError error) {
		super(error.getMessage(), error);
	}
}
