/*
 * A task that shows or hides the soft keyboard for the feedback problem field, chosen by the flag
 * given at construction. It gets the input method service from the field's own context. Showing
 * uses the forced flag; hiding uses the field's window token, which is null until the field is
 * attached to a window.
 */
package com.xm4399.gonglve.action;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class SoftInputToggler implements Runnable {
    final FeedBackActivity activity;
    private final boolean show;

    SoftInputToggler(final FeedBackActivity activity, final boolean show) {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public void run() {
        final InputMethodManager imm = (InputMethodManager) activity.mtvFeedbackProblem.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show)
            imm.showSoftInput(activity.mtvFeedbackProblem, InputMethodManager.SHOW_FORCED);
        else
            imm.hideSoftInputFromWindow(activity.mtvFeedbackProblem.getWindowToken(), 0);
    }
}
