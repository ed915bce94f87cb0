/*
 * Opens the share dialog for the current video. It copies the big picture, title and URL of
 * activity.mVideo into a new ArticleAndVideoBean, the form ShareDialog.show takes, after a call
 * keyed "videoplay_share".
 */
package com.xm4399.gonglve.action;

import android.view.View;

import com.xm4399.gonglve.bean.ArticleAndVideoBean;
import com.xm4399.gonglve.dialog.ShareDialog;

/**
 * 分享点击事件
 * 
 */
class VideoShareClickListener implements View.OnClickListener {

	final VideoDetailActivity activity;

	VideoShareClickListener(VideoDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		com.f.a.b.a(activity, "videoplay_share");
		ArticleAndVideoBean bean = new ArticleAndVideoBean();
		bean.setPicUrl(activity.mVideo.getBigpic());
		bean.setTitle(activity.mVideo.getTitle());
		bean.setUrl(activity.mVideo.getUrl());
		new ShareDialog(activity).show(bean);
	}

}
