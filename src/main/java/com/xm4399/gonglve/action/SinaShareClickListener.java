/*
 * Sends the share from the Sina Weibo share screen. It closes the screen first, then builds share
 * parameters from the article or video bean and the typed text. It passes them to the ShareSDK
 * Weibo platform with a SharePlatformListener that reports the result. Any exception is printed
 * and dropped.
 */
package com.xm4399.gonglve.action;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

/**
 * 分享到新浪微博的点击事件
 * 
 */
class SinaShareClickListener implements View.OnClickListener {

	final SinaShareActivity activity;

	SinaShareClickListener(SinaShareActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onFocusChange(false);
		activity.finish();

		try {
			SinaWeibo.ShareParams params = new SinaWeibo.ShareParams();
			params.setTitle("手游宝典");
			params.setUrl(activity.mArticleAndVideoBean.getUrl());
			// Joins the trimmed typed text, the title and the URL: "Nice" with title T and URL U
			// gives "Nice//《T》，点击查看详情：U".
			params.setText(activity.mContent.getText().toString().trim()
					+ "//《" + activity.mArticleAndVideoBean.getTitle()
					+ "》，点击查看详情："
					+ activity.mArticleAndVideoBean.getUrl());
			params.setImageUrl(activity.mArticleAndVideoBean.getPicUrl());
			params.setShareType(4);
			Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
			weibo.setPlatformActionListener(new SharePlatformListener(
					SinaShareClickListener.this));
			weibo.share(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
