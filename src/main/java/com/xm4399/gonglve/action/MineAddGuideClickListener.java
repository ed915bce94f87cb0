/*
 * Click handler on the Guide_MineFragment side that reaches the pager through the host activity's
 * view tree. It therefore needs the fragment to be attached to an activity whose layout contains
 * guide_main_viewPager.
 */
package com.xm4399.gonglve.action;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.xm4399.gonglve.R;

//添加游戏攻略
class MineAddGuideClickListener implements android.view.View.OnClickListener {
    final Guide_MineFragment fragment;

    MineAddGuideClickListener(Guide_MineFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Switches GuideFragment's pager to page 0 with smooth scrolling.
     */
    @Override
    public void onClick(View v) {
        com.f.a.b.a(this.fragment.getActivity(), "dy_add");
        ((ViewPager) this.fragment.getActivity().findViewById(R.id.guide_main_viewPager)).setCurrentItem(0, true);
    }
}
