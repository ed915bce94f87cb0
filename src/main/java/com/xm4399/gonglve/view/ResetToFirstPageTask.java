/*
 * Posted 100 ms after a left swipe on the last index, it moves the inner pager to index 0 without
 * animation and requests a layout.
 */
package com.xm4399.gonglve.view;

//回到第一页
class ResetToFirstPageTask implements Runnable {

    private final CusViewPagerTouchListener touchListener;

    ResetToFirstPageTask(CusViewPagerTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void run() {
        touchListener.pager.pager.setCurrentItem(0, false);
        touchListener.pager.pager.requestLayout();
    }
}
