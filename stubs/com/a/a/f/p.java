package com.a.a.f;

import android.content.Context;

import com.a.a.s;
import com.android.volley.toolbox.Volley;

/** Stand-in for Volley's toolbox.Volley under its obfuscated name: a(Context) is newRequestQueue. */
public class p {
	public static s a(Context context) {
		return new s(Volley.newRequestQueue(context));
	}
}
