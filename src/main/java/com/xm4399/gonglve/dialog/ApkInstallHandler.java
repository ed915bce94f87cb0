/*
 * Main-looper handler that UpdateHandler creates when a completed APK is already on disk. A
 * message from InstallTriggerThread makes it show the forced dialog, or the optional one at most
 * once a day.
 */
package com.xm4399.gonglve.dialog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.xm4399.gonglve.util.AppPreferences;
import com.xm4399.gonglve.util.CommonUtils;

import java.io.File;

class ApkInstallHandler extends Handler
{
	final UpdateHandler updateHandler;
	ApkInstallHandler(UpdateHandler handler,Looper looper,File apkFile)
	{
		super(looper);
		updateHandler=handler;
		this.apkFile=apkFile;
	}
	private final File apkFile;

	@Override
	public void handleMessage(Message msg)
	{
		if(UpdateChecker.forceUpdate!=null&&UpdateChecker.forceUpdate.equals("1"))
		{
			ApkDownloadTask.showForceInstallDialog(updateHandler.updater.context,apkFile);
		}
		else
		{
			String cancelUpdateDay=AppPreferences.getInstance(updateHandler.updater.context).getCancelUpdateDay();
			String currentDay=CommonUtils.getCurrentDate();
			// The optional dialog appears only when a cancel day is stored and differs from today.
			// showInstallDialog stores today's date, and a null stored day shows nothing.
			if(cancelUpdateDay!=null&&!cancelUpdateDay.equals(currentDay))
			{
				ApkDownloadTask.showInstallDialog(updateHandler.updater.context,apkFile);
			}
		}
		super.handleMessage(msg);
	}
}
