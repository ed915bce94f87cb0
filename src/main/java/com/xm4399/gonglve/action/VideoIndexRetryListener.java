/*
 * On any Volley error it still loads page 1 of the video list, leaving banners, mTag and
 * indicators unchanged.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.android.volley.VolleyError;


/**
 * 广告条加载失败时继续加载视频列表
 * 
 */
class VideoIndexRetryListener implements Response.ErrorListener {

	final VideoChildIndexFragment fragment;

	VideoIndexRetryListener(VideoChildIndexFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.loadVideoData(1);
	}

}
