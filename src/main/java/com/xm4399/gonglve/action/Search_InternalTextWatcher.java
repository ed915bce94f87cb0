/*
 * Watches the SearchInternalActivity search box. Once the trimmed text is empty, it hides both the
 * news and the video result list.
 */
package com.xm4399.gonglve.action;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class Search_InternalTextWatcher implements TextWatcher {
    final SearchInternalActivity activity;

    Search_InternalTextWatcher(final SearchInternalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Non-blank text changes nothing here. So after clearing, typing "a" leaves both lists hidden.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Blank or whitespace-only text hides both result lists.
        if (TextUtils.isEmpty(activity.mSearchContent.getText().toString().trim())) {
            activity.mResultNewsListView.setVisibility(View.GONE);
            activity.mResultVideoListView.setVisibility(View.GONE);
        }
    }
}
