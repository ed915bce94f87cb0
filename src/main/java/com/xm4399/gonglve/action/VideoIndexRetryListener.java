package com.xm4399.gonglve.action;

import com.a.a.aa;
import com.a.a.u_2;

/**
 * 广告条加载失败时继续加载视频列表
 * 
 */
class VideoIndexRetryListener implements u_2 {

	final VideoChildIndexFragment fragment;

	VideoIndexRetryListener(VideoChildIndexFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void a(aa error) {
		// A banner failure still loads page 1 of the videos.
		fragment.loadVideoData(1);
	}

}
