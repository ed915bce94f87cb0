/*
 * Shows the "分享失败" toast on the share screen, reached through
 * listener.shareClickListener.activity; SharePlatformListener.onError posts it with runOnUiThread.
 */
package com.xm4399.gonglve.action;

import com.xm4399.gonglve.util.CommonUtils;

class ShareFailToastRunnable implements Runnable {

	final SharePlatformListener listener;

	ShareFailToastRunnable(SharePlatformListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void run() {
		CommonUtils.showToast(listener.shareClickListener.activity, "分享失败");
	}

}
