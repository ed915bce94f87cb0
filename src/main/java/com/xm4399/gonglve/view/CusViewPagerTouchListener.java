/*
 * Watches raw touches on the inner pager to pause and resume auto paging, report taps and, outside
 * loop mode, handle swipes past either end. It writes the shared touching, lastX and lastY fields
 * and posts delayed tasks on the pager's handler. The down coordinates stored here are what the up
 * event measures against.
 */
package com.xm4399.gonglve.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * viewpager触摸监听
 */
class CusViewPagerTouchListener implements View.OnTouchListener {

    final CusViewPager pager;

    CusViewPagerTouchListener(CusViewPager pager) {
        this.pager = pager;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        //按下
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pager.touching = Boolean.TRUE;
            // Cancels any pending resetTouchTask so it cannot run while the finger is down; UP and
            // CANCEL post it again 3000 ms later.
            if (pager.autoChange) pager.handler.removeCallbacks(pager.resetTouchTask);
            //手点击的坐标
            pager.lastX = event.getX();
            pager.lastY = event.getY();
        }

        //拖拽、获取失去焦点等.
        if (event.getAction() == MotionEvent.ACTION_CANCEL && pager.autoChange) {
            pager.handler.postDelayed(pager.resetTouchTask, 3000);
        }

        //抬起
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 点击了某个点
            float moveX = event.getX() - pager.lastX;
            float absMoveX = Math.abs(moveX);
            float absMoveY = Math.abs(event.getY() - pager.lastY);
            if (pager.autoChange) {
                pager.handler.postDelayed(pager.resetTouchTask, 3000);
            }
            // A tap is a movement of under 5 px on both axes.
            if (absMoveX < 5 && absMoveY < 5 && null != pager.pageClickListener) {
                pager.pageClickListener.onPageClick(pager.currentPage);
                view.setTag(false);
            }
            //不是循环播放
            if (!pager.friendlyLoop) {
                boolean isToFirst = false;
                boolean isToLast = false;
                // A swipe needs more than 20 px. A right swipe on index 0 posts the jump to index
                // indicatorCount, and a left swipe on the last index posts the reset to 0, both
                // after 100 ms.
                if (absMoveX > 20 && moveX > 0) {
                    isToLast = true;
                }
                if (absMoveX > 20 && moveX < 0) {
                    isToFirst = true;
                }
                // 回到真实第一页
                if (isToFirst && pager.currentPage == pager.indicatorCount - 1) {
                    pager.handler.postDelayed(new ResetToFirstPageTask(this), 100);
                }
                //去到最后一页
                if (isToLast && pager.currentPage == 0) {
                    pager.handler.postDelayed(new JumpToLastPageTask(this), 100);
                }
            }
        }
        // Returning false leaves the event to the view's own handling, so the pager still scrolls.
        return false;
    }
}
