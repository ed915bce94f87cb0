/*
 * Handles the result of the version check in SetActivity. It is bound to the Looper of the thread
 * that creates it.
 */
package com.xm4399.gonglve.action;

import android.os.Handler;
import android.os.Message;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.util.CommonUtils;

class VersionCheckHandler extends Handler {

	final SetActivity activity;

	VersionCheckHandler(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Only message 101 shows the "already the newest version" toast text from resources.
		if (msg.what == 101) {
			CommonUtils.showToast(activity, activity.getResources().getString(
					R.string.toast_version_new));
		}
		// Every message re-enables the check-version row, so the user can check again whatever the
		// outcome.
		activity.layoutCheckNewVersion.setEnabled(true);
		super.handleMessage(msg);
	}
}
