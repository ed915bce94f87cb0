/*
 * Keeps the video fragment's tab bar in step with its ViewPager. When a page is selected, for
 * example by swiping, the matching radio button is checked and the divider is shown or hidden. It
 * mirrors VideoTabClickListener, which drives the pager from the tab side.
 */
package com.xm4399.gonglve.action;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.xm4399.gonglve.R;

/**
 * 页面切换监听
 */
class VideoPageChangeListener implements ViewPager.OnPageChangeListener {
  final VideoFragment fragment;

  VideoPageChangeListener(VideoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int current) {
    // Page 0 hides the divider and pages 1 to 3 show it. Any other index changes nothing.
    switch (current) {
      case 0:
        fragment.mRadioGroup.check(R.id.radioButton1);
        fragment.mDividerView.setVisibility(View.GONE);
        break;
      case 1:
        fragment.mRadioGroup.check(R.id.radioButton2);
        fragment.mDividerView.setVisibility(View.VISIBLE);
        break;
      case 2:
        fragment.mRadioGroup.check(R.id.radioButton3);
        fragment.mDividerView.setVisibility(View.VISIBLE);
        break;
      case 3:
        fragment.mRadioGroup.check(R.id.radioButton4);
        fragment.mDividerView.setVisibility(View.VISIBLE);
        break;
    }
  }
}
