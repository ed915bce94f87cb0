/*
 * Drives load-more and the back-to-top button for the home page video list. When the last row
 * shows, it either marks the footer as all shown, once mList holds mVideoTotalCounter items, or
 * requests the next page. mContinueLoad lets only one such request run at a time, and a reply or
 * error sets it back.
 */
package com.xm4399.gonglve.action;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

/**
 * 视频首页列表滚动监听器
 * 
 */
class VideoIndexScrollListener implements OnScrollListener {

	final VideoChildIndexFragment fragment;

	VideoIndexScrollListener(VideoChildIndexFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// 滚动到底部时加载更多
		if (fragment.mList.size() == 0) {
			return;
		}
		if (firstVisibleItem + visibleItemCount == totalItemCount) {
			if (fragment.mList.size() == fragment.mVideoTotalCounter) {
				fragment.mFooterPB.setVisibility(View.GONE);
				fragment.mFooterPrompt.setText("已显示全部数据");
			} else {
				if (fragment.mContinueLoad) {
					fragment.mContinueLoad = false;
					fragment.mTag = "loadingMore";
					// pageNum is raised before the call, so after page 2 it asks for page 3;
					// VideoIndexErrorListener lowers it again on failure.
					fragment.loadVideoData(++fragment.pageNum);
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_IDLE: // 停止滚动
			// The button shows only when scrolling stops with the first visible position above 4;
			// touch scrolling or flinging hides it.
			if (view.getFirstVisiblePosition() > 4) {
				fragment.abt.setButtonVisible(true);
			} else {
				fragment.abt.setButtonVisible(false);
			}
			break;
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			fragment.abt.setButtonVisible(false);
			break;
		case OnScrollListener.SCROLL_STATE_FLING:
			fragment.abt.setButtonVisible(false);
			break;
		}
	}

}
