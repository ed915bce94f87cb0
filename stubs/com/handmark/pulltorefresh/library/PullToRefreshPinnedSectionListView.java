package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.fenlatec.devtool.widget.view.RefreshableListView;

/** Stand-in for the pull-to-refresh pinned-section list (see {@link PullToRefreshBase}). */
public class PullToRefreshPinnedSectionListView extends PullToRefreshBase<ListView> {
	public PullToRefreshPinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		return new RefreshableListView(context, attrs);
	}
}
