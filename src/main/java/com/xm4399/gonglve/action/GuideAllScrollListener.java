/*
 * Scroll listener for Guide_AllFragment's list. It asks for the next page when the last row comes
 * into view and toggles owner.abt's button by scroll state.
 */
package com.xm4399.gonglve.action;

import android.view.View;
import android.widget.AbsListView;

class GuideAllScrollListener implements AbsListView.OnScrollListener{

    final Guide_AllFragment owner;

    GuideAllScrollListener(Guide_AllFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (owner.mList.size() == 0)  return;

        // True when the last row is on screen, e.g. first 20 plus 10 visible equals 30 total.
        boolean a = (firstVisibleItem + visibleItemCount == totalItemCount);
        if (a)
        {
            // Every guide is loaded when mList equals the server total plus the separator rows;
            // e.g. 50 guides under 6 letters gives 56.
            if (owner.mList.size() == owner.mTotalNum
                    + owner.mCharacterList.size()) {
                owner.mFooterPB.setVisibility(View.GONE);
                owner.mFooterPrompt.setText("已显示全部数据");
            } else {

                // mContinueLoad is cleared before the request, so scroll events during the load
                // send no duplicate requests; the response listener sets it back.
                if (owner.mContinueLoad) {
                    owner.mContinueLoad = false;
                    owner.mTag = "loadingMore";
                    // pageNum is incremented in place, so the page number is kept for the
                    // following request.
                    owner.loadAllGameData(owner.pageNum =owner.pageNum + 1);


                }

            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The button shows only when scrolling stops with the first visible row beyond position 6;
        // a touch scroll or a fling hides it.
        switch (scrollState) {
            // 当不滚动时
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // 离开顶部时显示
                if (view.getFirstVisiblePosition() > 6) {

                    owner.abt.setButtonVisible(true);

                } else {

                    owner.abt.setButtonVisible(false);
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                owner.abt.setButtonVisible(false);
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                owner.abt.setButtonVisible(false);
                break;
        }
    }
}
