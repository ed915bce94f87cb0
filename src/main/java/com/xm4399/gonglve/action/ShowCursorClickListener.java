/*
 * Shows the text cursor in the fragment's search box when the user taps it.
 */
package com.xm4399.gonglve.action;

import android.view.View;

/**
 * 搜索输入框点击监听类
 * 
 *
 */
class ShowCursorClickListener implements View.OnClickListener {

	final SearchgFragment fragment;

	ShowCursorClickListener(SearchgFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.mSearchContent.setCursorVisible(true);
	}
}
