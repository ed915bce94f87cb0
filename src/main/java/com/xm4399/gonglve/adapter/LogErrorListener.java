package com.xm4399.gonglve.adapter;

import android.util.Log;

/**
 * A failed link lookup is only logged and the user sees nothing.
 */
class LogErrorListener implements com.a.a.u_2 {

	final UrlClickSpan span;

	LogErrorListener(UrlClickSpan urlclickspan) {
		span = urlclickspan;
	}

	@Override
	public void a(com.a.a.aa error) {
		Log.e("TAG", error.getMessage(), error);
	}
}
