/*
 * Shows or hides the soft keyboard for the share screen's mContent, as chosen by the flag fixed at
 * construction. Because it is a Runnable, it can be posted to run after the view is ready.
 */
package com.xm4399.gonglve.action;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class SoftInputToggleRunnable implements Runnable {

	final SinaShareActivity activity;

	private final boolean show;

	SoftInputToggleRunnable(SinaShareActivity activity, boolean show) {
		super();
		this.activity = activity;
		this.show = show;
	}

	@Override
	public void run() {
		InputMethodManager inputMethodManager = (InputMethodManager) activity.mContent
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (show) {
			// toggleSoftInput flips the keyboard's current state rather than forcing it open, so
			// the keyboard appears only if it was hidden.
			inputMethodManager.toggleSoftInput(0,
					InputMethodManager.HIDE_NOT_ALWAYS);
		} else {
			inputMethodManager.hideSoftInputFromWindow(
					activity.mContent.getWindowToken(), 0); // 隐藏键盘
		}
	}

}
