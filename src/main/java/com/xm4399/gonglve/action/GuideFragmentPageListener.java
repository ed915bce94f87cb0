/*
 * Keeps GuideFragment's radio group in step with its pager, the reverse of
 * GuideFragmentClickListener: page 0 checks the one-key button and page 1 the manual button. Other
 * positions leave the check as it is.
 */
package com.xm4399.gonglve.action;

import android.support.v4.view.ViewPager;

import com.xm4399.gonglve.R;

class GuideFragmentPageListener implements ViewPager.OnPageChangeListener{

    final GuideFragment owner;

    GuideFragmentPageListener(GuideFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                owner.mRadioGroup.check(R.id.rBtnOneKeyConf);
                break;
            case 1:
                owner.mRadioGroup.check(R.id.rBtnManualConf);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
