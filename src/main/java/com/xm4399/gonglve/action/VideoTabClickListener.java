/*
 * Click handler for the video fragment's four tab radio buttons. It moves the ViewPager to the
 * matching page with a smooth scroll and sets the divider: hidden for the first tab, shown for the
 * other three. VideoPageChangeListener does the same from the pager side.
 */
package com.xm4399.gonglve.action;

import android.view.View;

import com.xm4399.gonglve.R;

/**
 * 导航栏页面切换监听
 */
class VideoTabClickListener implements View.OnClickListener {
  final VideoFragment fragment;

  VideoTabClickListener(VideoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // Clicks from views with any other id fall through and change nothing.
    switch (v.getId()) {
      case R.id.radioButton1:
        fragment.mViewPager.setCurrentItem(0, true);
        fragment.mDividerView.setVisibility(View.GONE);
        break;
      case R.id.radioButton2:
        fragment.mViewPager.setCurrentItem(1, true);
        fragment.mDividerView.setVisibility(View.VISIBLE);
        break;
      case R.id.radioButton3:
        fragment.mViewPager.setCurrentItem(2, true);
        fragment.mDividerView.setVisibility(View.VISIBLE);
        break;
      case R.id.radioButton4:
        fragment.mViewPager.setCurrentItem(3, true);
        fragment.mDividerView.setVisibility(View.VISIBLE);
        break;
    }
  }
}
