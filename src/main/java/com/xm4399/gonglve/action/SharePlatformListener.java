/*
 * Receives the result of a Sina Weibo share and reports it. Completion and error each post a toast
 * runnable to the share activity's UI thread, while cancel only logs. The runnables reach the
 * activity through this listener's shareClickListener field, so that field must stay set.
 */
package com.xm4399.gonglve.action;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class SharePlatformListener implements PlatformActionListener {

	final SinaShareClickListener shareClickListener;

	SharePlatformListener(SinaShareClickListener shareClickListener) {
		super();
		this.shareClickListener = shareClickListener;
	}

	@Override
	public void onCancel(Platform platform, int action) {
		Log.d("TAG", "取消授权");
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		// 分享成功
		shareClickListener.activity.runOnUiThread(new ShareSuccessToastRunnable(
				SharePlatformListener.this));
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		// 分享失败
		shareClickListener.activity.runOnUiThread(new ShareFailToastRunnable(
				SharePlatformListener.this));
	}
}
