/*
 * Reruns the search whenever the spinner selection changes and the input box holds non-blank text.
 */
package com.xm4399.gonglve.action;

import android.view.View;
import android.widget.AdapterView;

/**
 * Spinner选中状态改变监听器类
 * 
 *
 */
class SearchTypeSelectedListener implements AdapterView.OnItemSelectedListener {

	final SearchgFragment fragment;

	SearchTypeSelectedListener(SearchgFragment fragment) {
		this.fragment = fragment;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		fragment.mStrSearchContent = fragment.mSearchContent
				.getText().toString().trim();
		// The text was trimmed above, so input made only of spaces counts as empty here.
		if (!fragment.mStrSearchContent.equals("")) {
			com.f.a.b.a(
					fragment.getActivity(), "totalsearch_label");
			// Results are reset before the game project lookup so new content does not mix with
			// the previous search.
			fragment.resetUIData();
			fragment.loadGameProjectData(fragment.mStrSearchContent);
		}
	}

	public void onNothingSelected(AdapterView<?> parent) {

	}
}
