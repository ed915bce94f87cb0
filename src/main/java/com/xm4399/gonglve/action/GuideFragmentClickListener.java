/*
 * Click handler for GuideFragment's two radio buttons that pages its ViewPager with animation:
 * one-key goes to page 0 and manual to page 1, and any other view id is ignored.
 */
package com.xm4399.gonglve.action;

import android.view.View;

import com.xm4399.gonglve.R;

class GuideFragmentClickListener implements View.OnClickListener{

    final GuideFragment owner;

    GuideFragmentClickListener(GuideFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rBtnOneKeyConf:
                owner.mViewPager.setCurrentItem(0, true);
                break;
            case R.id.rBtnManualConf:
                owner.mViewPager.setCurrentItem(1, true);
                break;
        }
    }
}
