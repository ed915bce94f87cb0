/*
 * Posted 100 ms after a right swipe on page 0, it moves the inner pager to index indicatorCount
 * without animation and requests a layout.
 */
package com.xm4399.gonglve.view;

// 去到最后一页
class JumpToLastPageTask implements Runnable {

    private final CusViewPagerTouchListener touchListener;

    JumpToLastPageTask(CusViewPagerTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void run() {
        touchListener.pager.pager.setCurrentItem(touchListener.pager.indicatorCount, false);
        touchListener.pager.pager.requestLayout();
    }
}
