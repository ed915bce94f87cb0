package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 搜索错误监听类
 * 
 *
 */
class SearchgVideoErrorListener implements
		Response.ErrorListener {

	final SearchgFragment fragment;

	SearchgVideoErrorListener(SearchgFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Logs under tag "TAG"; no dialog or UI change follows.
		Log.e("TAG", error.getMessage(), error);
		// A failed further page gives its number back, so a later scroll asks for it again.
		if (fragment.pageNum > 1) {
			fragment.pageNum--;
		}
		fragment.mVideoContinueLoad = true;
	}
}
