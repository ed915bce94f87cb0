/*
 * Clears search history on click, both the on-screen record view and the copy stored in the
 * fragment's SharedPreferences.
 */
package com.xm4399.gonglve.action;

import android.view.View;

/**
 * 清除历史记录监听类
 * 
 *
 */
class ClearHistoryClickListener implements View.OnClickListener {

	final SearchgFragment fragment;

	ClearHistoryClickListener(SearchgFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The visible list is cleared first; stored history is then removed so it does not come
		// back on reload.
		fragment.hisview.clearRecords();
		fragment.mSearchHistoryHelper.clearHistory(fragment.mySharedPreferences);
	}
}
