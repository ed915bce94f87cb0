/*
 * Callback contract for passing list scroll positions out of a tab fragment, plus a request to
 * reset scroll state.
 */
package com.xm4399.gonglve.action;

import android.widget.AbsListView;

public interface TabBaseFramentListener {
	abstract void onScroll(AbsListView view, int firstVisibleItem, int totalVisibleItem, int totalItems);

	abstract void restScrollState();
}
