/*
 * Runnable that shows or hides the soft keyboard for the fragment's comment input, getting the
 * InputMethodManager from that view's context. Showing calls toggleSoftInput, which flips the
 * keyboard's current state. Hiding uses the input view's window token.
 */
package com.xm4399.gonglve.action;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * 游戏详情界面软键盘的处理类
 * 
 */
class SoftInputRunnable implements Runnable {
	final GameDetailCommentFragment fragment;
	private final boolean show;

	SoftInputRunnable(GameDetailCommentFragment fragment, boolean show) {
		this.fragment = fragment;
		this.show = show;
	}

	@Override
	public void run() {
		InputMethodManager imm = (InputMethodManager) fragment.mCommentContent
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

		if (show) {
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		} else {
			imm.hideSoftInputFromWindow(
					fragment.mCommentContent.getWindowToken(), 0);
		}
	}

}
