/*
 * Drives the search box's suggestions. A text change may switch the screen from the prompt or
 * project card to the suggestion list. It then rebuilds mAssociatedWordList from each mWordList
 * entry whose typename contains the text. Clearing the box brings the prompt back.
 */
package com.xm4399.gonglve.action;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.xm4399.gonglve.bean.HotWords;

/**
 * 搜索框文本监听类
 * 
 *
 */
class SearchgTextWatcher implements TextWatcher {

	final SearchgFragment fragment;

	SearchgTextWatcher(SearchgFragment fragment) {
		this.fragment = fragment;
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {
		// do nothing
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// && binds tighter than ||, so this holds in two cases. The first is non-empty text while
		// the prompt is visible or the suggestion list is gone. The second is whenever the project
		// card is visible, even for empty text.
		if (!TextUtils.isEmpty(s)
				&& ((fragment.mPromptLayout.getVisibility() == View.VISIBLE) || (fragment.mAssociatedListView
				.getVisibility() == View.GONE))
				|| fragment.mGameProjectView.getVisibility() == View.VISIBLE) {
			fragment.mPromptLayout.setVisibility(View.GONE);
			fragment.mAssociatedListView.setVisibility(View.VISIBLE);
			fragment.mGameProjectView.setVisibility(View.GONE);
			fragment.mGameProjectEntity = null;
		}
		String word = s.toString();
		fragment.mAssociatedWordList.clear();
		for (int i = 0; i < fragment.mWordList.size(); i++) {
			// contains("") is true, so empty text matches every word.
			if (fragment.mWordList.get(i).getTypename().contains(word)) {
				HotWords.WordEntity wordEntity = fragment.mWordList.get(i);
				fragment.mAssociatedWordList.add(wordEntity);

			}
		}

		fragment.mAssociatedWordAdatper.notifyDataSetChanged();
	}

	public void afterTextChanged(Editable s) {
		if (TextUtils.isEmpty(fragment.mSearchContent.getText()
				.toString().trim())) {
			fragment.mPromptLayout.setVisibility(View.VISIBLE);
		}
	}
}
