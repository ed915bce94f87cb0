/*
 * Drives two things from index-list scrolling. The button held in abt shows only while the list
 * rests with its first visible row past position 4. Reaching the last row either shows the
 * all-loaded footer text or requests the next page.
 */
package com.xm4399.gonglve.action;

import android.view.View;
import android.widget.AbsListView;

class IndexScrollListener implements AbsListView.OnScrollListener {
    final NewsChildIndexFragment owner;

    IndexScrollListener(NewsChildIndexFragment owner) {
        this.owner=owner;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // E.g. resting with row 5 first shows the button; row 4, a fling or a touch scroll
                // hides it.
                if (view.getFirstVisiblePosition() > 4) {
                    owner.abt.setButtonVisible(true);

                } else {
                    owner.abt.setButtonVisible(false);
                }
                break;

            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                owner.abt.setButtonVisible(false);
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                owner.abt.setButtonVisible(false);
                break;
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (owner.mList.size() != 0) {
            // True when the last row is on screen, e.g. first visible 10 plus 8 visible equals a
            // total of 18.
            if (firstVisibleItem + visibleItemCount == totalItemCount) {
                // mList counts as complete when its size minus one equals mNewTotalCounter, e.g.
                // 31 rows against a total of 30.
                if (owner.mList.size() - 1 == owner.mNewTotalCounter) {
                    owner.mFooterPB.setVisibility(View.GONE);
                    owner.mFooterPrompt.setText("已显示全部数据");
                } else {
                    //底部重新加载数据
                    if (owner.mContinueLoad) {
                        //改变标志，避免重复加载
                        owner.mContinueLoad = false;
                        //实时加载更多的数据
                        owner.mTag = "loadingMore";
                        // pageNum is raised before the request, and the error listener lowers it
                        // again; mContinueLoad stays false until a listener sets it back.
                        owner.loadNewsData(++owner.pageNum);
                    }
                }
            }
        }
    }
}
