/*
 * Pages the article search results as the list scrolls. When the last row comes into view, it
 * either marks the list complete or asks SearchgFragment for the next page. The mNewContinueLoad
 * flag allows only one page request at a time.
 */
package com.xm4399.gonglve.action;

import android.view.View;
import android.widget.AbsListView;

/**
 * 文章结果列表滑动监听类
 * 
 *
 */
class NewsResultScrollListener implements AbsListView.OnScrollListener {

	final SearchgFragment fragment;

	NewsResultScrollListener(SearchgFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The bottom counts as reached when first + visible equals total. For example, with rows 15 to
	 * 19 visible out of 20, 15 + 5 == 20, so loading runs. An empty list never triggers loading.
	 */
	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {
		// 加载更多
		if (fragment.mNewsResultList.size() != 0
				&& firstVisibleItem + visibleItemCount == totalItemCount) {
			// Once the loaded count equals the server total, the spinner is hidden and the footer
			// reads "all data shown".
			if (fragment.mNewsResultList.size() == fragment.mTotalNum) {
				fragment.mFooterPB.setVisibility(View.GONE);
				fragment.mFooterPrompt.setText("已显示全部数据");
			} else {
				// The flag blocks repeat requests until SearchgNewsResponseListener sets it back
				// to true.
				if (fragment.mNewContinueLoad) {
					fragment.mNewContinueLoad = false;
					// Pre-increment: if pageNum is 1, page 2 is requested and pageNum is left at
					// 2.
					fragment.loadSearchNewsData(fragment.mStrSearchContent,
							++fragment.pageNum);
				}
			}
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

}
