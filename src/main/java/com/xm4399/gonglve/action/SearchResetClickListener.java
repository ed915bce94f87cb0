/*
 * On click, calls the internal search screen's resetUIData, the same call the type selector makes
 * when a query is present.
 */
package com.xm4399.gonglve.action;

import android.view.View;

class SearchResetClickListener implements View.OnClickListener {
    final SearchInternalActivity activity;

    SearchResetClickListener(final SearchInternalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetUIData();
    }
}
