/*
 * Turns a tap on a banner page into a screen change: it finds the tapped banner in the fragment's
 * mBannersList by index and builds an Intent whose target depends on the banner. An open flag of 1
 * takes precedence over the type and opens a web page with the banner's URL. The types arcpage,
 * topicindex and vidpage open detail screens by id. Any other type starts nothing.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;

import com.xm4399.gonglve.bean.Banners;
import com.xm4399.gonglve.view.OnPageClickListener;

/**
 * 视频首页广告条点击事件
 * 
 */
class BannerClickListener implements OnPageClickListener {

	final VideoChildIndexFragment fragment;

	BannerClickListener(VideoChildIndexFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onPageClick(int index) {
		com.f.a.b.a(fragment.getActivity(), "news_shuffling");
		Intent intent = null;
		if (fragment.mBannersList != null) {
			// Only i == index matches, so the loop acts as a bounds check: index 5 with 3 banners
			// matches nothing and starts no screen.
			for (int i = 0; i < fragment.mBannersList.size(); i++) {
				if (index == i) {
					Banners.Banner banner = fragment.mBannersList.get(i);
					if (banner.getOpen() == 1) {
						intent = new Intent(fragment.getActivity(),
								WebActivity.class);
						intent.putExtra("url", banner.getUrl());
					} else if (banner.getType().equals("arcpage")) {
						intent = new Intent(fragment.getActivity(),
								NewsDetailActivity.class);
						intent.putExtra("id", banner.getId());
					} else if (banner.getType().equals("topicindex")) {
						intent = new Intent(fragment.getActivity(),
								GameDetailActivity.class);
						intent.putExtra("id", banner.getId());
						intent.putExtra("title", banner.getTitle());
					} else if (banner.getType().equals("vidpage")) {
						intent = new Intent(fragment.getActivity(),
								VideoDetailActivity.class);
						intent.putExtra("id", banner.getId());
						intent.putExtra("title", banner.getTitle());
					}
					// 未知类型的广告不跳转
					if (intent != null) {
						fragment.startActivity(intent);
					}
				}
			}
		}
	}

}
