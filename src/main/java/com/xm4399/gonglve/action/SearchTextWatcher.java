/*
 * Filters search suggestions as the user types. Every change rebuilds mAssociatedWordList from
 * mWordList, keeping the entries whose type name contains the typed text, and makes the suggestion
 * list visible.
 */
package com.xm4399.gonglve.action;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.xm4399.gonglve.bean.HotWords;

class SearchTextWatcher implements TextWatcher {
    final SearchGuideAllActivity activity;

    SearchTextWatcher(final SearchGuideAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after onTextChanged, so for a box that is empty once trimmed, the full list
        // just built there is cleared again and the result list is hidden.
        if (TextUtils.isEmpty(activity.mSearchContent.getText().toString().trim())) {
            activity.mAssociatedWordList.clear();
            activity.mAssociatedWordAdatper.notifyDataSetChanged();
            activity.mResultListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {

    }

    /**
     * 实时加载联想词汇
     */
    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {
        if (activity.mAssociatedListView.getVisibility() == View.GONE)
            activity.mAssociatedListView.setVisibility(View.VISIBLE);
        String word = s.toString();
        // Matching is a plain case-sensitive substring test on the untrimmed text. For example,
        // with "ab" typed, "xaby" matches but "Ab" does not, and an empty string matches every
        // word.
        activity.mAssociatedWordList.clear();
        for (int i = 0; i < activity.mWordList.size(); i++) {
            if (activity.mWordList.get(i).getTypename().contains(word)) {
                HotWords.WordEntity entity = activity.mWordList.get(i);
                activity.mAssociatedWordList.add(entity);
            }
        }
        activity.mAssociatedWordAdatper.notifyDataSetChanged();
    }
}
