/*
 * Keeps the banner pager's caption in step with the page shown: on each index change, that
 * banner's title from mBannersList is copied into the pager's text view, so the position must be
 * within the list's size.
 */
package com.xm4399.gonglve.action;

import com.xm4399.gonglve.view.OnPageIndexListener;

class BannerPageTitleListener implements OnPageIndexListener {
    final NewsChildIndexFragment owner;

    BannerPageTitleListener(NewsChildIndexFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onIndexChanged(int position) {
        owner.mCusViewPager.getCusTextView().setText(owner.mBannersList.get(position).getTitle());
    }
}
