package com.xm4399.gonglve.action;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

/**
 * Shows the activity's back-to-top button only when scrolling has stopped and the first visible
 * row lies past index 3. Any drag or fling hides it.
 */
class AccessRecordScrollListener implements OnScrollListener {
    final MyAccessRecordActivity activity;

    AccessRecordScrollListener(MyAccessRecordActivity a) {
        this.activity = a;
    }

    /**
     * Positions are checked only when scrolling settles, so per-frame scroll events are ignored
     * here.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_IDLE: // 当不滚动时
                // Example: stopping with index 4 at the top shows the button, while stopping at
                // index 3 hides it.
                if (view.getFirstVisiblePosition() > 3) {
                    activity.showBtnTop(true);
                } else {
                    activity.showBtnTop(false);
                }
                break;
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: // 直接滚动
                activity.showBtnTop(false);
                break;
            case OnScrollListener.SCROLL_STATE_FLING: // 惯性滚动
                activity.showBtnTop(false);
                break;
            default:
                break;
        }
    }
}
