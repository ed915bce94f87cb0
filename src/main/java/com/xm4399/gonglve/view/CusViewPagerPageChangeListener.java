/*
 * Keeps the custom pager's current page, indicator dots and callbacks in step with the inner
 * ViewPager. On each selection it stores the position in the shared pager state, fires the edge
 * and index listeners and recolours the dots. In loop mode it also leaves the two end indices once
 * scrolling settles.
 */
package com.xm4399.gonglve.view;

import android.view.View;

class CusViewPagerPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

    final CusViewPager pager;

    CusViewPagerPageChangeListener(CusViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 is the idle state, reached when a scroll settles. With indicatorCount 5,
        // settling on 0 jumps without animation to 3, and settling on 4 jumps to 1.
        if (pager.friendlyLoop && state == 0) {
            // 跳到从第一页开始显示
            if (pager.currentPage == 0) {
                pager.currentPage = pager.indicatorCount - 2;
                pager.pager.setCurrentItem(pager.currentPage, false);
            }
            // 跳到显示真实最后一页
            else if (pager.currentPage == pager.indicatorCount - 1) {
                pager.currentPage = 1;
                pager.pager.setCurrentItem(pager.currentPage, false);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        pager.currentPage = position;
        // onLastPage fires only on the last index of pageViews and onOtherPage fires otherwise;
        // neither fires when pageSelectedListener is null.
        if (pager.pageViews != null && pager.currentPage == pager.pageViews.size() - 1 && null != pager.pageSelectedListener) {
            pager.pageSelectedListener.onLastPage();
        } else if (null != pager.pageSelectedListener) {
            pager.pageSelectedListener.onOtherPage();
        }
        // 不是循环播放
        if (!pager.friendlyLoop) {
            // 状态处理
            if (pager.indicatorContainer.getVisibility() == View.VISIBLE && pager.indicatorViews != null) {
                for (int i = 0; i < pager.indicatorViews.length; i++) {
                    if (position != i) {
                        pager.indicatorViews[i].setBackgroundResource(pager.indicatorNormalRes);
                    } else {
                        pager.indicatorViews[i].setBackgroundResource(pager.indicatorSelectedRes);
                    }
                }
            }
        }
        // 是循环播放
        else {
            // 状态处理
            if (pager.indicatorContainer.getVisibility() == View.VISIBLE && pager.indicatorViews != null) {
                // Each end index is first replaced by the index it jumps to, then 1 is subtracted.
                // With indicatorCount 5, position 4 lights dot 0, position 0 lights dot 2 and
                // position 2 lights dot 1.
                int currentPage = pager.currentPage;

                if (pager.currentPage == pager.indicatorCount - 1) {
                    currentPage = 1;
                }
                if (pager.currentPage == 0) {
                    currentPage = pager.indicatorCount - 2;
                }

                for (int i = 0; i < pager.indicatorViews.length; i++) {
                    if (currentPage - 1 != i) {
                        pager.indicatorViews[i].setBackgroundResource(pager.indicatorNormalRes);
                    } else {
                        pager.indicatorViews[i].setBackgroundResource(pager.indicatorSelectedRes);
                    }
                }
            }
        }
        // This listener gets the raw position, so in loop mode it also sees the end indices.
        if (pager.pageChangeListener != null) pager.pageChangeListener.onIndexChanged(position);
    }
}
