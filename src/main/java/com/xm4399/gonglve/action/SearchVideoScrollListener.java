/*
 * Drives paging of video search results. At the trigger point it either marks the footer as
 * showing all data, when the loaded count equals mTotalNum, or requests the next page. The
 * mVideoContinueLoad gate is cleared before each request, so a second scroll event cannot send the
 * same page twice; the error listener reopens it. The footer views, pageNum and mTotalNum are the
 * same fields the news paging uses.
 */
package com.xm4399.gonglve.action;

import android.view.View;
import android.widget.AbsListView;

class SearchVideoScrollListener implements AbsListView.OnScrollListener {
    final SearchInternalActivity activity;

    SearchVideoScrollListener(final SearchInternalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For lists over 3 items, paging fires when first plus visible reaches total minus 3 or
        // more. For example, 20 rows fires from 17. Shorter lists fire only at the very end.
        if (activity.mVideoResultList.size() != 0) {
            if (activity.mVideoResultList.size() > 3) {
                if (firstVisibleItem + visibleItemCount >= totalItemCount - 3) {
                    if (activity.mVideoResultList.size() == activity.mTotalNum) {
                        activity.mFooterPB.setVisibility(View.GONE);
                        activity.mFooterPrompt.setText("已显示全部数据");
                    } else {
                        if (activity.mVideoContinueLoad) {
                            activity.mVideoContinueLoad = false;
                            activity.loadSearchVideoData(activity.mStrSearchContent, ++activity.pageNum);
                        }
                    }
                }
            } else {
                // With 3 or fewer results the looser test would always pass, so only a fully
                // scrolled list counts. For example, with 2 rows, total minus 3 is -1 and any
                // scroll would fire, but here 0 plus 2 must equal 2.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    if (activity.mVideoResultList.size() == activity.mTotalNum) {
                        activity.mFooterPB.setVisibility(View.GONE);
                        activity.mFooterPrompt.setText("已显示全部数据");
                    } else {
                        if (activity.mVideoContinueLoad) {
                            activity.mVideoContinueLoad = false;
                            activity.loadSearchVideoData(activity.mStrSearchContent, ++activity.pageNum);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
