/*
 * Runs when a suggested word is tapped: it puts that word's type name in the search box, hides the
 * cursor, swaps the suggestion list for the result list, and starts a project search for the word.
 * The position indexes mAssociatedWordList directly, so the adapter must show that list in order.
 */
package com.xm4399.gonglve.action;

import android.view.View;
import android.widget.AdapterView;

class AssociatedWordClickListener implements AdapterView.OnItemClickListener {
    final SearchGuideAllActivity activity;

    AssociatedWordClickListener(final SearchGuideAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.mStrSearchContent = activity.mAssociatedWordList.get(position).getTypename();
        activity.mSearchContent.setText(activity.mStrSearchContent);
        activity.mSearchContent.setCursorVisible(false);
        activity.mAssociatedListView.setVisibility(View.GONE);
        activity.mResultListView.setVisibility(View.VISIBLE);
        activity.loadGameProjectData(activity.mStrSearchContent);
    }
}
