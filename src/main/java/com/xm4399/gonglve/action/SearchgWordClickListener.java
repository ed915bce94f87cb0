package com.xm4399.gonglve.action;

import android.view.View;
import android.widget.AdapterView;

/**
 * 联想匹配词点击监听类
 * 
 *
 */
class SearchgWordClickListener implements AdapterView.OnItemClickListener {

	final SearchgFragment fragment;

	SearchgWordClickListener(SearchgFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes mAssociatedWordList, which SearchgTextWatcher rebuilds on every text
		// change.
		fragment.mStrSearchContent = fragment.mAssociatedWordList.get(position)
				.getTypename();
		// setText fires SearchgTextWatcher synchronously, before the reset and load below.
		fragment.mSearchContent.setText(fragment.mStrSearchContent);
		fragment.resetUIData();
		fragment.loadGameProjectData(fragment.mStrSearchContent);
	}

}
