/*
 * Starts a search from the fragment's input box when the search button is tapped.
 */
package com.xm4399.gonglve.action;

import android.text.TextUtils;
import android.view.View;

/**
 * 搜索按钮监听类
 * 
 *
 */
class SearchButtonClickListener implements View.OnClickListener {

	final SearchgFragment fragment;

	SearchButtonClickListener(SearchgFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The trimmed text is stored on the fragment, so later paging reuses the same keyword.
		fragment.mStrSearchContent = fragment.mSearchContent.getText().toString().trim();
		// Input that is empty or only spaces is ignored. Otherwise the old results are reset
		// before the game project lookup starts.
		if (!TextUtils.isEmpty(fragment.mStrSearchContent)) {
			fragment.resetUIData();
			fragment.loadGameProjectData(fragment.mStrSearchContent);
		}
	}
}
