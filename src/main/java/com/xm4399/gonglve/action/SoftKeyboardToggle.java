/*
 * Runnable that shows or hides the soft keyboard for the comment input, chosen by the flag given
 * to the constructor.
 */
package com.xm4399.gonglve.action;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘开关
 */
class SoftKeyboardToggle implements Runnable {
  final VideoDetailActivity activity;
  private final boolean showKeyboard;

  SoftKeyboardToggle(VideoDetailActivity activity, boolean showKeyboard) {
    this.activity = activity;
    this.showKeyboard = showKeyboard;
  }

  @Override
  public void run() {
    InputMethodManager imm = (InputMethodManager) (activity.mCommentContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
    if (showKeyboard) {
      // toggleSoftInput flips the current keyboard state rather than forcing it open, so the
      // keyboard shows only if it is hidden at that moment.
      imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    } else {
      // Hiding uses the comment field's window token, so it closes the keyboard attached to that
      // field's window.
      imm.hideSoftInputFromWindow(activity.mCommentContent.getWindowToken(), 0);
    }
  }
}
