package com.xm4399.gonglve.action;

/**
 * 搜索错误监听类
 * 
 *
 */
class IgnoreSearchErrorListener implements com.a.a.u_2 {

	final SearchgFragment fragment;

	IgnoreSearchErrorListener(SearchgFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Errors are dropped, with no log, dialog or UI change.
	 */
	public void a(com.a.a.aa error) {
	}
}
