/*
 * Shows the "分享成功" toast on the share screen, reached through
 * listener.shareClickListener.activity; SharePlatformListener.onComplete posts it with
 * runOnUiThread.
 */
package com.xm4399.gonglve.action;

import com.xm4399.gonglve.util.CommonUtils;

class ShareSuccessToastRunnable implements Runnable {

	final SharePlatformListener listener;

	ShareSuccessToastRunnable(SharePlatformListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void run() {
		CommonUtils.showToast(listener.shareClickListener.activity, "分享成功");
	}

}
