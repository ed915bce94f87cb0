/*
 * Downloads a new APK in the background and decides how to offer it for installation.
 * startDownload empties the version directory, clears the downloaded flag, keeps the version
 * prefix of the file name and runs the task, but only when networkType is 1. doInBackground
 * streams the response into a file through ApkFileHelper. onPostExecute accepts the file only if
 * its length equals the reported Content-Length; it then records the download in AppPreferences,
 * changes the main screen's icon and may show the forced or the optional install dialog.
 * ApkInstallHandler also calls the two static dialog builders for an APK downloaded earlier.
 */
package com.xm4399.gonglve.dialog;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action.MainActivity;
import com.xm4399.gonglve.util.AppPreferences;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.StoragePaths;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载Apk文件
 * 
 */
public class ApkDownloadTask extends AsyncTask
{
	private Context context;
	
	private String version="";
	
	private AppPreferences settings;

	/**
	 * Written by downloadFile on the worker thread and read in onFileDownloaded. HttpURLConnection
	 * reports -1 when the length is unknown, and no file length can equal that.
	 */
	private long contentLength;
	
	private String intro;
	
	/**
	 * 弹出app 安装提示
	 */
	public static void showInstallDialog(Context context, File apkFile)
	{
		MessageDialog versionUpdateDialog;
		AppPreferences settings=AppPreferences.getInstance(context);
		
		versionUpdateDialog=new MessageDialog(context);
		
		// Both buttons are shown and the body is the stored introduction. After display, today's
		// date is stored as the cancel day; ApkInstallHandler compares against it, so that path
		// shows this dialog at most once a day.
		versionUpdateDialog.show(context.getResources().getString(R.string.update_new_title), settings.getDownloadIntroduction(),
				context.getResources().getString(R.string.update_prompt_positive), 
				context.getResources().getString(R.string.update_prompt_negative),false);
		
		versionUpdateDialog.setPositiveListener(new ConfirmInstallClickListener(versionUpdateDialog,settings,context,apkFile));
		versionUpdateDialog.setNegativeListener(new DialogDismissClickListener(versionUpdateDialog));
		
		// 记录本次提示更新的日期
		settings.setCancelUpdateDay(CommonUtils.getCurrentDate());
	}
	/**
	 * 弹出安装强制提示
	 */
	public static void showForceInstallDialog(final Context context, final File apkFile)
	{
		// 重置升级提示计数
		AppPreferences.getInstance(context).setVersionPromptNum(0);
		
		MessageDialog versionUpdateDialog;
		
		versionUpdateDialog=new MessageDialog(context);
		
		// A null negative text hides the cancel button. With cancelling disabled, pressing back
		// goes to BackKeyListener, which dismisses the dialog and finishes the activity.
		versionUpdateDialog.show(context.getResources().getString(R.string.update_new_title), context.getResources().getString(R.string.force_update_tip),
				context.getResources().getString(R.string.update_prompt_positive), 
				null,true);
		
		versionUpdateDialog.setCancelable(false);
		versionUpdateDialog.setCanceledOnTouchOutside(false);
		versionUpdateDialog.setPositiveListener(new ApkInstallClickListener(context,apkFile));
		versionUpdateDialog.setKeyListener(new BackKeyListener(versionUpdateDialog,context));
		versionUpdateDialog.setCanceledOnTouchOutside(false);
	}
	
	@Override
	protected Object doInBackground(Object... params)
	{
		return downloadFile((String[]) params);
	}
	@Override
	protected void onPostExecute(Object result)
	{
		onFileDownloaded((File)result);
	}
	protected File downloadFile(String... params)
	{
		InputStream input=null;
		File file=null;
		HttpURLConnection conn=null;
		
		try
		{
			// params[0] is the URL and params[1] the file name, as passed by startDownload.
			URL url = new URL(params[0]);
			conn = (HttpURLConnection) url.openConnection();
			// The read timeout is 60 seconds per blocking read; the connect timeout is 15 seconds.
			conn.setReadTimeout(60000);
			conn.setConnectTimeout(15000);
			conn.setRequestMethod("GET");
			
			conn.connect();
			
			input=conn.getInputStream();
			contentLength=conn.getContentLength();
		}
		catch(Exception e)
		{
			// A failure while connecting is only printed. input stays null, no file is saved, and
			// null reaches onFileDownloaded, which ignores it.
			e.printStackTrace();
		}
		
		if(input!=null)
		{
			try
			{
				// An IOException while saving leaves file null; the stream is closed in either
				// case.
				file = ApkFileHelper.saveToFile(context,params[1], input, StoragePaths.versionDir);
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
			finally
			{
				try
				{
					input.close();
				}
				catch(IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		if(conn!=null) conn.disconnect();
		
		return file;
		
	}
	
	public void startDownload(Context context,String url,String apkName,String introduction)
	{
		// The download runs only when networkType is 1. For any other value nothing runs, and
		// context and settings stay unset.
		if(StoragePaths.networkType==1)
		{
			this.context=context;
			settings=AppPreferences.getInstance(this.context);
			
			// 清除下载目录下所有文件
			String path=StoragePaths.versionDir;
			// Only direct children are deleted, because File.delete fails on a non-empty
			// subdirectory.
			File file=new File(path);
			File[]files=file.listFiles();
			if(files!=null&&files.length>0)
			{
				for(int i=0;i<files.length;i++)
				{
					File childFile=files[i];
					childFile.delete();
				}
			}
			// 重置下载新版本标识
			settings.setDownloadVersion(false);
			
			// 解析版本
			version=apkName.split("-")[0];
			// 解析版本介绍
			this.intro=introduction;
			
			// version, set above from the part of apkName before the first "-" ("131-channel"
			// gives "131"), is later compared with the stored newest version. An AsyncTask
			// executes once, so each download needs a new instance.
			execute(new String[] {url,apkName});
		}
	}
	
	protected void onFileDownloaded(File file)
	{
		super.onPostExecute(file);
		// 文件下载完成后，设置更新通知与版本更新标识
		if(file!=null)
		{
			// A length mismatch, including an unknown length of -1, counts as a failed download,
			// and the file is deleted.
			if(file.length()==contentLength)
			{
				// 重置下载提示计数
				settings.setVersionPromptNum(0);
				settings.getCancelUpdateDay();
				// 设置下载新版本标识
				settings.setDownloadVersion(true);
				// 保存介绍
				settings.setDownloadIntroduction(intro);
				// 设置首页提示
				MainActivity activity=(MainActivity)context;
				// context must be a MainActivity whose layout holds main_bottom with icon_me
				// inside it; otherwise the cast or the lookup fails.
				ImageView imageView=(ImageView)activity.findViewById(R.id.main_bottom).findViewById(R.id.icon_me);
				imageView.setImageResource(R.drawable.icon_gamemenumy_update);
				// 显示更新提示对话框
				int versionPromptNum=settings.getVersionPromptNum();
				String newestVersion=settings.getNewestVersion();
				// A forced update bypasses the prompt counter and always shows the non-cancelable
				// dialog.
				if(UpdateChecker.forceUpdate!=null&&UpdateChecker.forceUpdate.equals("1"))
				{
					settings.setNewestVersion(version);
					showForceInstallDialog(context,file);
				}
				else
				{
					
					// The first three completed downloads each show the optional dialog and raise
					// the count to 1, 2 and then 3. After that the dialog appears only for a
					// version newer than the stored one, and the count restarts at 1.
					if(versionPromptNum<3)
					{
						settings.setVersionPromptNum(++versionPromptNum);
						settings.setNewestVersion(version);
						showInstallDialog(context,file);
					}
					else
					{
						// For example, with stored "130" and new "131", compareVersion returns 1
						// and the dialog is shown; an equal version shows nothing.
						if(compareVersion(version,newestVersion)>0)
						{
							settings.setVersionPromptNum(1);
							settings.setNewestVersion(version);
							showInstallDialog(context,file);
						}
					}
				}
			}
			else
			{
				// 文件下载失败
				if(file.exists()) file.delete();
			}
		}
	}
	
	private static int compareVersion(String a, String b)
	{
		// Compares dot-separated numbers segment by segment, counting a missing segment as 0.
		// "1.10" against "1.9" gives 1, and "2" against "2.0" gives 0. A non-numeric segment
		// throws NumberFormatException.
		String[] pa=a.split("\\.");
		String[] pb=b.split("\\.");
		for(int i=0;i<Math.max(pa.length,pb.length);i++)
		{
			int va=i<pa.length?Integer.parseInt(pa[i].trim()):0;
			int vb=i<pb.length?Integer.parseInt(pb[i].trim()):0;
			if(va!=vb) return va<vb?-1:1;
		}
		return 0;
	}
}
