package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

import com.fenlatec.devtool.widget.view.RefreshableGridView;

/** Stand-in for the pull-to-refresh grid with header and footer views (see {@link PullToRefreshBase}). */
public class PullToRefreshGridViewWithHeaderAndFooter extends PullToRefreshBase<RefreshableGridView> {
	public PullToRefreshGridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected RefreshableGridView createRefreshableView(Context context, AttributeSet attrs) {
		return new RefreshableGridView(context, attrs);
	}
}
