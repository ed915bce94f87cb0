/*
 * Volley error callback that only writes the error message and stack trace to the log under tag
 * "TAG", changing no state.
 */
package com.xm4399.gonglve.adapter;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class LogErrorListener implements Response.ErrorListener {

	final UrlClickSpan span;

	LogErrorListener(UrlClickSpan urlclickspan) {
		span = urlclickspan;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("TAG", error.getMessage(), error);
	}
}
