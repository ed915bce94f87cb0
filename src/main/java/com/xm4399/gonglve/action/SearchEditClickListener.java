/*
 * Shows the cursor in the internal search screen's text box when the attached view is clicked;
 * nothing else about the search changes.
 */
package com.xm4399.gonglve.action;

import android.view.View;

class SearchEditClickListener implements View.OnClickListener {
    final SearchInternalActivity activity;

    SearchEditClickListener(final SearchInternalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mSearchContent.setCursorVisible(true);
    }
}
