/*
 * Writes a stream to a file and then hands that file to the system package installer. saveToFile
 * has to finish before install is given the File it returns.
 */
package com.xm4399.gonglve.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 保存下载的apk并调起安装
 */
public class ApkFileHelper
{
	public static File saveToFile(Context context, String fileName, InputStream input, String dir) throws IOException
	{
		File file = new File(dir, fileName);
		// Opening the FileOutputStream creates dir/fileName, or empties it if it already exists.
		// It throws IOException if the directory is missing.
		FileOutputStream output = new FileOutputStream(file);
		try
		{
			byte[] buffer = new byte[1024];
			int count;
			// The copy goes 1024 bytes at a time until read returns -1. A 2500-byte stream takes
			// three writes: 1024, 1024 and 452 bytes.
			while ((count = input.read(buffer)) != -1)
			{
				output.write(buffer, 0, count);
			}
		}
		finally
		{
			// The output is closed even when read or write fails. The input stream is left open
			// for the caller to close.
			output.close();
		}
		return file;
	}
	
	public static void install(Context context, File apkFile)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		// FLAG_ACTIVITY_NEW_TASK is needed when the context passed in is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
