/*
 * Closes the Sina Weibo share screen without sharing when its close control is tapped.
 */
package com.xm4399.gonglve.action;

import android.view.View;

/**
 * 关闭新浪微博分享页面的点击监听器
 * 
 */
class SinaShareCloseListener implements View.OnClickListener {

	final SinaShareActivity activity;

	SinaShareCloseListener(SinaShareActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
