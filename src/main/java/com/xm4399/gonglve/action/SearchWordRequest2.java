package com.xm4399.gonglve.action;

import java.util.HashMap;
import java.util.Map;

/**
 * 提交搜索词的请求
 * 
 *
 */
class SearchWordRequest2 extends com.a.a.f.o {

	final SearchgFragment fragment;

	SearchWordRequest2(SearchgFragment fragment, int method,
			String url, com.a.a.v<String> listener,
			com.a.a.u_2 errorListener) {
		super(method, url, listener, errorListener);
		this.fragment = fragment;
	}

	@Override
	protected Map<String, String> l() {
		final Map<String, String> map = new HashMap<String, String>();
		// mWord is read each time this map is built, not when the request is constructed.
		map.put("word", fragment.mWord);
		return map;
	}
}
