/*
 * Page-change listener for GuideActivity's pager that moves the page indicator to the selected
 * page and shows the start button only on the last page.
 */
package com.xm4399.gonglve.action;

import android.support.v4.view.ViewPager;
import android.view.View;

class GuideActivityPageListener implements ViewPager.OnPageChangeListener {

    final GuideActivity owner;

    GuideActivityPageListener(GuideActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        owner.setCurrentPoint(position);
        // With images.length of 4, only position 3 shows the button, and swiping back to any
        // earlier page hides it again.
        if (position == GuideActivity.images.length - 1) {
            owner.mbtnStart.setVisibility(View.VISIBLE);
        } else {
            owner.mbtnStart.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
