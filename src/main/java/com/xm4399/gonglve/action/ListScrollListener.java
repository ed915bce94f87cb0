/*
 * Drives paging and the back-to-top button for ListActivity. Reaching the last row of a non-empty
 * list while mContinueLoad is set clears the flag, marks the load "loadingMore", increments
 * pageNum and loads that page of news or videos, chosen by mTag.
 */
package com.xm4399.gonglve.action;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class ListScrollListener implements OnScrollListener {
    final ListActivity activity;

    ListScrollListener(ListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (activity.mTag.equals("news")) {
            // Example: with 10 rows, first visible 4 and 6 visible, 4+6=10 hits the end. onScroll
            // fires often, so clearing mContinueLoad limits this to one request until a listener
            // sets the flag again.
            if (activity.mNewList.size() != 0 && firstVisibleItem + visibleItemCount == totalItemCount && activity.mContinueLoad) {
                activity.mLoadTag = "loadingMore";
                activity.mContinueLoad = false;
                int i = activity.pageNum + 1;
                activity.pageNum = i;
                activity.loadNewsData(i);
            }
        } else if (activity.mVideoList.size() != 0 && firstVisibleItem + visibleItemCount == totalItemCount && activity.mContinueLoad) {
            activity.mLoadTag = "loadingMore";
            activity.mContinueLoad = false;
            int i = activity.pageNum + 1;
            activity.pageNum = i;
            activity.loadVideosData(i);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_IDLE:
                // The button shows only once scrolling stops with the first visible row past index
                // 3.
                if (view.getFirstVisiblePosition() > 3) {
                    activity.showBtnTop(true);
                } else {
                    activity.showBtnTop(false);
                }
                break;
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                activity.showBtnTop(false);
                break;
            case OnScrollListener.SCROLL_STATE_FLING:
                activity.showBtnTop(false);
                break;
        }
    }
}
