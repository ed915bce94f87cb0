package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

/** Stand-in for Android-PullToRefresh's PullToRefreshListView (see {@link PullToRefreshBase}). */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {
	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView list = new ListView(context, attrs);
		// The library keeps one footer of its own in the list; the app counts on it.
		list.addFooterView(new FrameLayout(context), null, false);
		return list;
	}
}
