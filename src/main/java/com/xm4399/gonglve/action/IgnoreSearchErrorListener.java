/*
 * Volley error callback for SearchgFragment searches; a failed request is ignored and leaves the
 * results as they were.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 搜索错误监听类
 * 
 *
 */
class IgnoreSearchErrorListener implements Response.ErrorListener {

	final SearchgFragment fragment;

	IgnoreSearchErrorListener(SearchgFragment fragment) {
		this.fragment = fragment;
	}

	public void onErrorResponse(VolleyError error) {
	}
}
