/*
 * Starts a pull-down refresh. It sets mTag to "refresh" so the reply and error listeners know
 * which indicator to end, resets paging to 1 and requests page 1.
 */
package com.xm4399.gonglve.action;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 视频列表下拉刷新监视器
 * 
 */
class VideoChildRefreshListener implements
		PullToRefreshBase.OnRefreshListener<ListView> {

	final VideoChildFragment fragment;

	VideoChildRefreshListener(VideoChildFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(
			PullToRefreshBase<ListView> refreshView) {
		fragment.mTag = "refresh";
		fragment.pageNum = 1;
		// A footer count other than 1 is taken to mean the load-more footer is attached, so it is
		// removed until data returns.
		if (fragment.mListView.getRefreshableView()
				.getFooterViewsCount() != 1) {
			fragment.mListView.getRefreshableView()
					.removeFooterView(fragment.mFooterView);
		}
		fragment.loadVideoData(1);
	}

}
