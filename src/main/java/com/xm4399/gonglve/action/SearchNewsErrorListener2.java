package com.xm4399.gonglve.action;

import android.util.Log;

/**
 * 搜索文章结果错误监听类
 * 
 * 
 */
class SearchNewsErrorListener2 implements
		com.a.a.u_2 {

	final SearchgFragment fragment;

	SearchNewsErrorListener2(SearchgFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(com.a.a.aa error) {
		// Logs the error; the news list and dialogs are untouched.
		Log.e("TAG", error.getMessage(), error);
		// A failed further page gives its number back, so a later scroll asks for it again.
		if (fragment.pageNum > 1) {
			fragment.pageNum--;
		}
		fragment.mNewContinueLoad = true;
	}
}
