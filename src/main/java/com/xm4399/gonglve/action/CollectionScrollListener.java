/*
 * Loads further favourites pages when the list reaches its end. With the last row visible, it
 * either marks the list complete, once mList holds mTotalNum items, or requests the next page.
 */
package com.xm4399.gonglve.action;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class CollectionScrollListener implements OnScrollListener {
    final MyCollectionActivity activity;

    CollectionScrollListener(MyCollectionActivity a) {
        this.activity = a;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Nothing pages until the first response has filled mList.
        if (activity.mList.size() == 0) {
            return;
        }

        // True when the last row, footer included, is on screen. For example, first 10 plus 8
        // visible equals 18 total.
        boolean loadMore = firstVisibleItem + visibleItemCount == totalItemCount;
        if (loadMore) {
            if (activity.mList.size() == activity.mTotalNum) {
                activity.mFooterPB.setVisibility(View.GONE);
                activity.mFooterPrompt.setText("已显示全部收藏内容");
            } else {
                // mContinueLoad is cleared first so that repeated scroll events start one request
                // per page. The list response and error listeners set it back.
                if (activity.mContinueLoad) {
                    activity.mTag = "loadingMore";
                    activity.mContinueLoad = false;
                    activity.loadCollectionData(++activity.pageNum);
                }
            }
        }
    }
}
