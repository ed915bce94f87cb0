package com.xm4399.gonglve.adapter;

import android.util.Log;

/**
 * A failed subscribe is only logged; the row and its count stay unchanged.
 */
class SubscribeErrorListener implements com.a.a.u_2 {

	final GuideAllAdapter adapter;

	SubscribeErrorListener(GuideAllAdapter guideAllAdapter) {
		adapter = guideAllAdapter;
	}

	@Override
	public void a(com.a.a.aa error) {
		Log.e("TAG", error.getMessage(), error);
	}
}
