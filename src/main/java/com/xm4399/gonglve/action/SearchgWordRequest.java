/*
 * A Volley StringRequest whose form parameters carry the fragment's mWord under "word".
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * 提交搜索词的请求
 * 
 *
 */
class SearchgWordRequest extends StringRequest {

	final SearchgFragment fragment;

	SearchgWordRequest(SearchgFragment fragment, int method,
			String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.fragment = fragment;
	}

	@Override
	protected Map<String, String> getParams() {
		// Volley asks for params when it builds the body, so mWord is read then, not when the
		// request is created.
		final Map<String, String> map = new HashMap<String, String>();
		map.put("word", fragment.mWord);
		return map;
	}
}
