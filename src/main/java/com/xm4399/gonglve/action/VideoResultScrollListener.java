/*
 * Pages the video search results during scrolling. When the last row becomes visible, it either
 * shows "all data shown" or requests the next page, gated by mVideoContinueLoad.
 */
package com.xm4399.gonglve.action;

import android.view.View;
import android.widget.AbsListView;

/**
 * 视频结果列表滑动监听类
 * 
 *
 */
class VideoResultScrollListener implements AbsListView.OnScrollListener {

	final SearchgFragment fragment;

	VideoResultScrollListener(SearchgFragment fragment) {
		this.fragment = fragment;
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {

		// 加载更多
		if (fragment.mVideoResultList
				.size() != 0
				&& firstVisibleItem + visibleItemCount == totalItemCount) {
			// This compares against the fragment's shared mTotalNum, which the latest search
			// response set.
			if (fragment.mVideoResultList
					.size() == fragment.mTotalNum) {
				fragment.mFooterPB.setVisibility(View.GONE);
				fragment.mFooterPrompt.setText("已显示全部数据");
			} else {
				// The flag is cleared before the request and SearchVideoResponseListener sets it
				// again. Scroll events in between therefore send no duplicate request, and pageNum
				// advances by exactly one per request.
				if (fragment.mVideoContinueLoad) {
					fragment.mVideoContinueLoad = false;
					fragment.loadSearchVideoData(fragment.mStrSearchContent,
							++fragment.pageNum);
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
