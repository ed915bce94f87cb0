package com.handmark.pulltorefresh.library;

import android.widget.AbsListView;

/** Stand-in for PullToRefreshBase.OnRefreshListener under its shrunk name (see {@link d}). */
public interface l<V extends AbsListView> {
	void a(e<V> refreshView);
}
