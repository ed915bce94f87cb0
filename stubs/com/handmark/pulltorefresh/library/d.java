package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

/**
 * Stand-in for PullToRefreshBase under its shrunk name d (see {@link PullToRefreshBase}): adds the
 * shrunk refresh listener {@link l} and k() = onRefreshComplete().
 */
public abstract class d<T extends AbsListView> extends PullToRefreshBase<T> implements e<T> {
	private l<T> listener;

	public d(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setOnRefreshListener(l<T> listener) {
		this.listener = listener;
	}

	public final void k() {
		onRefreshComplete();
	}

	@Override
	void callRefreshListener() {
		super.callRefreshListener();
		if (listener != null) {
			listener.a(this);
		}
	}
}
