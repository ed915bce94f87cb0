/*
 * Handles the banner reply. A parsed reply with code "100" replaces mBannersList, passes it to the
 * looping pager, refreshes the adapter and indicator dots, and only then starts loading page 1 of
 * the video list. Any other reply leaves the banners unchanged and loads nothing further here.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.Banners;
import com.fenlatec.devtool.utils.json.JsonUtil;

import org.json.JSONObject;

/**
 * 获取广告条信息
 * 
 */
class BannersResponseListener implements Response.Listener<JSONObject> {

	final VideoChildIndexFragment fragment;

	BannersResponseListener(VideoChildIndexFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onResponse(JSONObject response) {
		Banners banners = JsonUtil.fromJson(Banners.class,
				response.toString());
		if (banners != null && banners.getCode().equals("100")) {
			if (fragment.mBannersList != null) {
				fragment.mBannersList.clear();
			}
			fragment.mBannersList.addAll(banners.getResult());
			fragment.mCusViewPager.addLoopItems(fragment.mBannersList);
			fragment.mRecommendBannerAdapter.notifyDataSetChanged();
			fragment.mCusViewPager.showIndicators(fragment.mBannersList.size());
			fragment.loadVideoData(1); // 数据都加载完成后加载视频数据列表
		}
	}

}
