/*
 * Runnable that shows or hides the soft keyboard for the comment box, depending on the flag fixed
 * at construction.
 */
package com.xm4399.gonglve.action;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class KeyboardToggleRunnable implements Runnable{
    final NewsDetailActivity activity;
    private final boolean show;



    KeyboardToggleRunnable(NewsDetailActivity activity, boolean _show) {
        this.activity = activity;
        show = _show;

    }

    @Override
    public void run() {
        InputMethodManager manager = (InputMethodManager) activity.mCommentContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            // toggleSoftInput flips the keyboard's current state, so it only shows the keyboard if
            // it is hidden at that moment.
            manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            manager.hideSoftInputFromWindow(activity.mCommentContent.getWindowToken(), 0);
        }
    }

}
