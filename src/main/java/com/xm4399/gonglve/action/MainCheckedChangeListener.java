/*
 * Reacts to a main-screen tab change. The search button is shown for every tab except the guide
 * tab, and selecting the guide tab also resets GuideFragment.TBA_FLAG to 0.
 */
package com.xm4399.gonglve.action;

import android.view.View;
import android.widget.RadioGroup;

import com.xm4399.gonglve.R;
import com.fenlatec.devtool.widget.fragment.TabChangeListener;

/**
 * 主界面切换TAB
 */
class MainCheckedChangeListener extends TabChangeListener {
    final MainActivity activity;

    MainCheckedChangeListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onTabSelected(RadioGroup group, int checkedId, int newPosition) {
        // The button is made visible first so that leaving the guide tab restores it; only the
        // rb_guide case hides it again.
        this.activity.searchBtn.setVisibility(View.VISIBLE);
        switch (checkedId) {
            case R.id.rb_guide:
                GuideFragment.TBA_FLAG = 0;
                this.activity.searchBtn.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
