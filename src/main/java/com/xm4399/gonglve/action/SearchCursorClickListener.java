/*
 * Shows the search box cursor again on click, undoing AssociatedWordClickListener, which hides the
 * cursor after a suggestion is picked.
 */
package com.xm4399.gonglve.action;

import android.view.View;

class SearchCursorClickListener implements View.OnClickListener {
    final SearchGuideAllActivity activity;

    SearchCursorClickListener(final SearchGuideAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mSearchContent.setCursorVisible(true);
    }
}
