/*
 * Positive-button handler of the forced install dialog. It hands the APK straight to
 * ApkFileHelper.install and leaves the non-cancelable dialog open.
 */
package com.xm4399.gonglve.dialog;

import android.content.Context;
import android.view.View;

import java.io.File;

class ApkInstallClickListener implements View.OnClickListener
{
	private final Context context;
	private final File apkFile;
	
	ApkInstallClickListener(Context ctx,File file)
	{
		context=ctx;
		apkFile=file;
	}

	@Override
	public void onClick(View v)
	{
		// 直接安装
		ApkFileHelper.install(context,apkFile);
	}
}
