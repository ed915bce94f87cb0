/*
 * Click handler that scrolls the owner's list to its first item and hides the button; the
 * refreshable view must be an AbsListView or the cast throws.
 */
package com.xm4399.gonglve.util;

import android.view.View;
import android.widget.AbsListView;

/**
 * 回到顶部按钮的点击监听
 */
class ScrollTopClickListener implements View.OnClickListener {
	final ScrollTopButton owner;

	ScrollTopClickListener(ScrollTopButton owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// 只要回到第一条就好了
		((AbsListView) owner.refreshView.getRefreshableView()).setSelection(0);
		// 隐藏本身
		owner.setButtonVisible(false);
	}
}
