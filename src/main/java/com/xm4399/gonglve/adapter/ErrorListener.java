package com.xm4399.gonglve.adapter;

import android.util.Log;

class ErrorListener implements com.a.a.u_2 {
	final GuideAllAdapter adapter;

	ErrorListener(GuideAllAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void a(com.a.a.aa error) {
		// Errors are only logged; the user sees no message.
		Log.e("TAG", error.getMessage(), error);
	}
}
