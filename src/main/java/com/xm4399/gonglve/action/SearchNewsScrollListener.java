/*
 * Drives paging of news search results. When the visible rows near the end of the list, it either
 * marks the footer as showing all data, once the loaded count equals mTotalNum, or asks for the
 * next page. mNewContinueLoad acts as a gate: it is cleared here before each request and set again
 * by the response and error listeners, so only one page request is in flight at a time.
 */
package com.xm4399.gonglve.action;

import android.view.View;
import android.widget.AbsListView;

/**
 * ListView滚动监听
 */
class SearchNewsScrollListener implements AbsListView.OnScrollListener {
    final SearchInternalActivity activity;

    SearchNewsScrollListener(final SearchInternalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Nothing happens before the first page has arrived.
        if (activity.mNewsResultList.size() != 0) {
            // Loads the next page when first plus visible reaches total minus 3 or more. For example, 20
            // rows fires from 17.
            if (firstVisibleItem + visibleItemCount >= totalItemCount - 3) {
                if (activity.mNewsResultList.size() == activity.mTotalNum) {
                    activity.mFooterPB.setVisibility(View.GONE);
                    activity.mFooterPrompt.setText("已显示全部数据");
                } else {
                    if (activity.mNewContinueLoad) {
                        activity.mNewContinueLoad = false;
                        activity.loadSearchNewsData(activity.mStrSearchContent, ++activity.pageNum);
                    }
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
