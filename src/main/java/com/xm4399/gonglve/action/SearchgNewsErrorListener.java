package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 搜索文章结果错误监听类
 * 
 * 
 */
class SearchgNewsErrorListener implements
		Response.ErrorListener {

	final SearchgFragment fragment;

	SearchgNewsErrorListener(SearchgFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Logs the error; the news list and dialogs are untouched.
		Log.e("TAG", error.getMessage(), error);
		// A failed further page gives its number back, so a later scroll asks for it again.
		if (fragment.pageNum > 1) {
			fragment.pageNum--;
		}
		fragment.mNewContinueLoad = true;
	}
}
