/*
 * Loads more comments on VideoDetailActivity when the last row shows, until mComments holds
 * mCommentTotalNum items; at that point it shows the all-comments-shown footer.
 */
package com.xm4399.gonglve.action;

import android.view.View;
import android.widget.AbsListView;

/**
 * 视频评论滚动监视器
 * 
 */
class VideoCommentScrollListener implements AbsListView.OnScrollListener {

	final VideoDetailActivity activity;

	VideoCommentScrollListener(VideoDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// 滚动到底部时加载更多评论
		if (activity.mComments.size() == 0) {
			return;
		}
		if (firstVisibleItem + visibleItemCount == totalItemCount) {
			if (activity.mComments.size() == activity.mCommentTotalNum) {
				activity.mFooterPB.setVisibility(View.GONE);
				activity.mFooterPrompt.setText("已显示全部评论内容");
			} else {
				if (activity.mContinueLoad) {
					// mContinueLoad is cleared only after the request call, and later scroll
					// callbacks start no second request until something sets it true again.
					activity.mTag = "loadingMore";
					activity.loadCommentData(++activity.pageNum);
					activity.mContinueLoad = false;
				}
			}
		}
	}

}
