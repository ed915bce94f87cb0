/*
 * Runs when a new selector item is chosen. It reads and trims the box text into mStrSearchContent
 * and calls resetUIData only if that text is not empty, so an empty box just records the empty
 * query.
 */
package com.xm4399.gonglve.action;

import android.view.View;
import android.widget.AdapterView;

class SearchSpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    final SearchInternalActivity activity;

    SearchSpinnerSelectListener(final SearchInternalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        activity.mStrSearchContent = activity.mSearchContent.getText().toString().trim();
        if (!activity.mStrSearchContent.equals("")) {
            activity.resetUIData();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
