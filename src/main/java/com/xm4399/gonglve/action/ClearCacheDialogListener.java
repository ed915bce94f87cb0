/*
 * Handles the confirm button of the clear-cache dialog in SetActivity: it empties the image cache
 * through the activity's image helper, then recomputes the cache size and shows it in the
 * activity's cache label.
 */
package com.xm4399.gonglve.action;

import android.content.DialogInterface;
import android.text.format.Formatter;

import com.xm4399.gonglve.util.CommonUtils;

class ClearCacheDialogListener implements DialogInterface.OnClickListener {

	final SetActivity activity;

	ClearCacheDialogListener(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 清除缓存
		activity.mImageHelper.clearCache();
		// The size is read after clearing, so the label shows what remains, formatted as a
		// readable file size.
		activity.strCache = Formatter.formatFileSize(activity,
				activity.mImageHelper.getCacheSize());
		activity.mCacheText.setText(activity.strCache);
		// The toast text means "Cache cleared successfully!"
		CommonUtils.showToast(activity, "清除缓存成功！");

	}
}
