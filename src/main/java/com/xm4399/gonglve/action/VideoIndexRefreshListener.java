/*
 * Starts a pull-down refresh of the video home page. It sets mTag to "refresh", resets paging to 1
 * and reloads the banners first. The banner success and error listeners then go on to load video
 * page 1.
 */
package com.xm4399.gonglve.action;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 视频首页下拉刷新监听器
 * 
 */
class VideoIndexRefreshListener implements
		PullToRefreshBase.OnRefreshListener<ListView> {
	final VideoChildIndexFragment fragment;

	VideoIndexRefreshListener(VideoChildIndexFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(
			PullToRefreshBase<ListView> refreshView) {
		fragment.mTag = "refresh";
		fragment.pageNum = 1;
		if (fragment.mListView.getRefreshableView()
				.getFooterViewsCount() != 1) {
			fragment.mListView.getRefreshableView()
					.removeFooterView(fragment.mFooterView);
		}
		fragment.loadBannerData();
	}
}
