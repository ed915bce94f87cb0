/*
 * Drives two behaviours of the news list. The back-to-top button shows only when scrolling stops
 * past index 6, and paging asks for the next page when the last row appears. Paging shares
 * mContinueLoad, mTag and pageNum with NewsRefreshListener, which resets pageNum to 1.
 */
package com.xm4399.gonglve.action;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class NewsScrollListener implements OnScrollListener {
    final NewsChildFragment fragment;

    NewsScrollListener(NewsChildFragment newsChildFragment) {
        this.fragment = newsChildFragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_IDLE: // 当不滚动时
                // Example: settling with index 7 at the top shows the button, while index 6 or
                // less hides it.
                if (view.getFirstVisiblePosition() > 6) {
                    fragment.abt.setButtonVisible(true);
                } else {
                    fragment.abt.setButtonVisible(false);
                }
                break;
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: // 直接滚动
                fragment.abt.setButtonVisible(false);
                break;
            case OnScrollListener.SCROLL_STATE_FLING: // 惯性滚动
                fragment.abt.setButtonVisible(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // 滚动到底部
        if (fragment.mList.size() == 0) {
            return;
        } else if (firstVisibleItem + visibleItemCount == totalItemCount) {
            // Once mList holds mNewTotalCounter items, the footer spinner hides, the end prompt
            // shows and no request is made.
            if (fragment.mList.size() == fragment.mNewTotalCounter) {
                fragment.mFooterPB.setVisibility(View.GONE);
                fragment.mFooterPrompt.setText("已显示全部数据");
            } else {
                // The flag is cleared first so the many onScroll calls at the bottom start only
                // one request. pageNum advances before the call, so 2 becomes 3 and page 3 is
                // requested.
                if (fragment.mContinueLoad) {
                    fragment.mContinueLoad = false;
                    fragment.mTag = "loadingMore";
                    fragment.loadNewsData(++fragment.pageNum);
                }
            }
        }
    }
}
