/*
 * Positive-button handler of the optional install dialog. It dismisses the dialog and resets the
 * stored prompt count to 0, so ApkDownloadTask's three-prompt allowance starts over. It then
 * installs the downloaded APK.
 */
package com.xm4399.gonglve.dialog;

import android.content.Context;
import android.view.View;

import com.xm4399.gonglve.util.AppPreferences;

import java.io.File;

class ConfirmInstallClickListener implements View.OnClickListener
{
	private final MessageDialog dialog;
	private final AppPreferences settings;
	private final Context context;
	private final File apkFile;
	
	ConfirmInstallClickListener(MessageDialog dlg,AppPreferences prefrerences,Context ctx,File file)
	{
		dialog=dlg;
		settings=prefrerences;
		context=ctx;
		apkFile=file;
	}

	@Override
	public void onClick(View v)
	{
		// 取消对话框
		dialog.dismiss();
		// 清空更新提示计数
		settings.setVersionPromptNum(0);
		// 安装apk
		ApkFileHelper.install(context,apkFile);
	}
}
