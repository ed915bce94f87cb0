/*
 * Click handler that records an event and then animates the main activity's view pager back to
 * page zero.
 */
package com.xm4399.gonglve.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action.MainActivity;

class AddVideoClickListener implements View.OnClickListener {
    final GuideListAdapter parent;

    AddVideoClickListener(GuideListAdapter parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        com.f.a.b.a(parent.context, "dy_add");

        // The cast requires the adapter's context to be a MainActivity.
        MainActivity activity = (MainActivity) parent.context;
        ViewPager indexContainer = (ViewPager) activity.findViewById(R.id.guide_main_viewPager);
        indexContainer.setCurrentItem(0, true);
    }
}
