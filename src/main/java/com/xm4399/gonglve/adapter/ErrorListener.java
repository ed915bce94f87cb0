/*
 * Volley error callback that logs the failure's message and stack trace under the tag "TAG", with
 * nothing shown to the user.
 */
package com.xm4399.gonglve.adapter;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorListener implements Response.ErrorListener {
	final GuideAllAdapter adapter;

	ErrorListener(GuideAllAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("TAG", error.getMessage(), error);
	}
}
