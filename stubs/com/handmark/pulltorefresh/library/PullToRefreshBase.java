/*
 * Only two modes exist here, DISABLED and PULL_FROM_START, where the library's Mode also has
 * PULL_FROM_END, BOTH and MANUAL_REFRESH_ONLY. A pull shows a plain spinner rather than the
 * library's header with label and arrow.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;

/**
 * Stand-in for Android-PullToRefresh's PullToRefreshBase, which no repository serves: a vertical
 * LinearLayout around the list. When the list is at its top, a downward drag let go more than 60dp
 * below where it started shows a small spinner and calls the refresh listener, once until
 * onRefreshComplete(). Loading more stays with the app's own scroll listener, as in the library.
 */
public abstract class PullToRefreshBase<T extends AbsListView> extends LinearLayout {

	public enum Mode {
		DISABLED, PULL_FROM_START
	}

	public interface OnRefreshListener<V extends AbsListView> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T refreshableView;
	private final ProgressBar indicator;
	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener<T> onRefreshListener;
	private boolean refreshing;
	private float downY = -1;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		indicator = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		indicator.setVisibility(GONE);
		addView(indicator, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		refreshableView = createRefreshableView(context, attrs);
		refreshableView.setId(android.R.id.list);
		addView(refreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setMode(Mode mode) {
		this.mode = mode;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
	}

	public final void onRefreshComplete() {
		refreshing = false;
		indicator.setVisibility(GONE);
	}

	public final void setAdapter(ListAdapter adapter) {
		refreshableView.setAdapter(adapter);
	}

	public final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		refreshableView.setOnItemClickListener(listener);
	}

	public final void setOnScrollListener(AbsListView.OnScrollListener listener) {
		refreshableView.setOnScrollListener(listener);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = mode == Mode.PULL_FROM_START && !refreshing && isAtTop() ? ev.getY() : -1;
		}
		return downY >= 0 && ev.getAction() == MotionEvent.ACTION_MOVE
				&& ev.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The fixed 60dp is this code's trigger; the library compares the pull with its header
		// height.
		if (ev.getAction() == MotionEvent.ACTION_UP && downY >= 0
				&& ev.getY() - downY > 60 * getResources().getDisplayMetrics().density) {
			downY = -1;
			refreshing = true;
			indicator.setVisibility(VISIBLE);
			callRefreshListener();
		}
		return downY >= 0;
	}

	void callRefreshListener() {
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh(this);
		}
	}

	private boolean isAtTop() {
		return refreshableView.getChildCount() == 0 || refreshableView.getFirstVisiblePosition() == 0
				&& refreshableView.getChildAt(0).getTop() >= refreshableView.getPaddingTop();
	}
}
