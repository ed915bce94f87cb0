package com.xm4399.gonglve.action;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.xm4399.gonglve.R;

/**
 * Looks up GuideFragment's pager by id in the host activity.
 */
class GuideAllTabClickListener implements View.OnClickListener {
    final Guide_AllFragment owner;

    GuideAllTabClickListener(Guide_AllFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // 跳到第二页
        ((ViewPager) owner.getActivity().findViewById(R.id.guide_main_viewPager)).setCurrentItem(1, true);
    }

}
