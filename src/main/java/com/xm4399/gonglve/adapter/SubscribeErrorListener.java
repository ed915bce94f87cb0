/*
 * Error callback for subscribe requests; it only logs, so the guide and its button keep their
 * state and the user sees no message.
 */
package com.xm4399.gonglve.adapter;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class SubscribeErrorListener implements Response.ErrorListener {

	final GuideAllAdapter adapter;

	SubscribeErrorListener(GuideAllAdapter guideAllAdapter) {
		adapter = guideAllAdapter;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("TAG", error.getMessage(), error);
	}
}
