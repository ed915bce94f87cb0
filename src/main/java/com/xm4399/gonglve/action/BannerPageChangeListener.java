/*
 * Keeps the banner caption in step with the pager: each page change shows the title of the banner
 * at the new position, which must be a valid index into mBannersList.
 */
package com.xm4399.gonglve.action;

import com.xm4399.gonglve.view.OnPageIndexListener;

/**
 * 视频首页广告条切换时更新标题
 * 
 */
class BannerPageChangeListener implements OnPageIndexListener {

	final VideoChildIndexFragment fragment;

	BannerPageChangeListener(VideoChildIndexFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onIndexChanged(int postion) {
		fragment.mCusViewPager.getCusTextView().setText(
				fragment.mBannersList.get(postion).getTitle());
	}
}
