/*
 * Receives download events for the new package and forwards them to the helper's downloadListener,
 * if one is set. Progress is passed on after the superclass call. Completion calls all four
 * onDownloadSuccess overloads with the helper's versions, flags and update notes, while failure
 * calls the same four with -1 versions, empty notes and false flags, then prints the trace.
 */
package com.fenlatec.devtool.utils.file;

import com.e.c.c.i;

class DownloadHandler extends i {
	final AppVerUpdateHelper helper;
	
	DownloadHandler(AppVerUpdateHelper obj, String url_, String apkSaveRootPath_, String fileName_) {
		super(url_, apkSaveRootPath_, fileName_);
		helper = obj;
	}

	@Override
	public void a(long bytesWritten_, long totalSize_, long percent_) {
		// The superclass method runs before the listener is notified.
		super.a(bytesWritten_, totalSize_, percent_);
		if(helper.downloadListener != null) {
			helper.downloadListener.onDownloading(bytesWritten_, totalSize_, percent_);
		}
	}

	@Override
	public void a(String filePath_) {
		if(helper.downloadListener != null) {
			helper.downloadListener.onDownloadSuccess(helper.currentVersion, helper.newVersion, helper.forceUpdate);
			helper.downloadListener.onDownloadSuccess(helper.currentVersion, helper.newVersion, helper.important, helper.forceUpdate);
			helper.downloadListener.onDownloadSuccess(helper.currentVersion, helper.newVersion, helper.newVerInfo.getUpdateInfo(), helper.forceUpdate);
			helper.downloadListener.onDownloadSuccess(helper.currentVersion, helper.newVersion, helper.newVerInfo.getUpdateInfo(), helper.important, helper.forceUpdate);
		}
	}

	@Override
	public void a(Throwable throwable_) {
		if(helper.downloadListener != null) {
			// -1 for both versions is what lets a listener tell this failure apart from a real
			// success.
			helper.downloadListener.onDownloadSuccess(-1, -1, false);
			helper.downloadListener.onDownloadSuccess(-1, -1, false, false);
			helper.downloadListener.onDownloadSuccess(-1, -1, "", false);
			helper.downloadListener.onDownloadSuccess(-1, -1, "", false, false);
		}
		throwable_.printStackTrace();
	}
}
