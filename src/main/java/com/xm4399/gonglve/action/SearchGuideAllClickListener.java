/*
 * Starts a search from the typed text: it trims and stores the text, swaps the suggestion list for
 * the result list, then loads results for that trimmed text.
 */
package com.xm4399.gonglve.action;

import android.view.View;

class SearchGuideAllClickListener implements View.OnClickListener {
    final SearchGuideAllActivity activity;

    SearchGuideAllClickListener(final SearchGuideAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mStrSearchContent = activity.mSearchContent.getText().toString().trim();
        activity.mAssociatedListView.setVisibility(View.GONE);
        activity.mResultListView.setVisibility(View.VISIBLE);
        // A blank box still triggers a load, with an empty string.
        activity.loadGameProjectData(activity.mStrSearchContent);
    }
}
