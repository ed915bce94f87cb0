/*
 * On each global layout pass, stores the header view's measured height in headH and, when a guide
 * fragment exists, passes that height to the fragment so it can reset its header.
 */
package com.xm4399.gonglve.action;

import android.view.ViewTreeObserver;

class GameDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final GameDetailActivity activity;

    GameDetailLayoutListener(final GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.headH = activity.headerView.getHeight();
        if (activity.mGuideFragment != null) {
            activity.mGuideFragment.resetHeaderView(activity.headH);
        }
    }
}
