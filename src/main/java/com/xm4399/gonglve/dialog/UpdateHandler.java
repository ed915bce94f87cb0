/*
 * Acts on the parsed version reply. When the server version, read as a number, exceeds the
 * installed version code, it reuses a completed download whose file is still present or starts a
 * new download. Otherwise it deletes the download directory. Messages without obj, such as 101,
 * are passed on untouched.
 */
package com.xm4399.gonglve.dialog;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action.MainActivity;
import com.xm4399.gonglve.bean.ArrayVersionInfo;
import com.xm4399.gonglve.util.AppPreferences;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.StoragePaths;

import java.io.File;

class UpdateHandler extends Handler
{
	final UpdateChecker updater;
	UpdateHandler(UpdateChecker updateChecker)
	{
		updater=updateChecker;
	}
	@Override
	public void handleMessage(Message msg)
	{
		Object obj=msg.obj;
		if(obj!=null)
		{
			ArrayVersionInfo versionInfoArray=(ArrayVersionInfo)obj;
			ArrayVersionInfo.VersionInfo versionInfo=versionInfoArray.getResult();
			if(versionInfo!=null)
			{
				try
				{
					String url=versionInfo.getUrl();
					// Dots and the letter V are stripped, so "V1.3.1" becomes "131" and is
					// compared as the number 131 with the installed version code. Any other
					// character makes Integer.valueOf throw, and the catch below drops the reply.
					String newestVersion=versionInfo.getVersion().replaceAll("\\.", "").replaceAll("V", "").replaceAll("v", "");
					int newestVersionCode=Integer.valueOf(newestVersion);
					// 取得当前app 版本
					int currentVersionCode=CommonUtils.getVersionCode(updater.context);
					String forceUpdate=versionInfo.getForce();
					// Stored before any branch, so the dialogs shown later read this reply's force
					// flag.
					UpdateChecker.forceUpdate=forceUpdate;
					String introduction=versionInfo.getIntro();
					
					String apkfileDir=StoragePaths.versionDir;
					// For example, "131-channel"; ApkDownloadTask takes the part before "-" as the
					// version.
					String fileName=newestVersion+"-"+updater.channel;
					File apkFile=new File(apkfileDir,fileName);
					
					if(newestVersionCode>currentVersionCode)
					{
						ApkDownloadTask downloadTask=new ApkDownloadTask();
						
						// In the shown code the flag is set only after a complete download and is
						// cleared when a new download starts, so with the flag set an existing
						// file is treated as complete.
						if(AppPreferences.getInstance(updater.context).isDownloadVersion())
						{
							if(apkFile.exists())
							{
								MainActivity activity=(MainActivity)updater.context;
								//更新提示标识
								ImageView imageView=(ImageView)activity.findViewById(R.id.main_bottom).findViewById(R.id.icon_me);
								
								imageView.setImageResource(R.drawable.icon_gamemenumy_update);
								
								// Built on the main looper, so the install dialog runs on the UI
								// thread even though InstallTriggerThread sends the message.
								updater.installHandler=new ApkInstallHandler(this,updater.context.getMainLooper(),apkFile);
								
								String currentDownloadName=fileName.split("-")[0];
								if(currentDownloadName!=null&&currentDownloadName.equals(newestVersion))
								{
									//当前下载的apk是最新版本
									new InstallTriggerThread(this).start();
								}
								else
								{
									//当前下载的apk不是最新版本，重新下载
									apkFile.delete();
									downloadTask.startDownload(updater.context,url,fileName,introduction);
								}
								
							}
							else
							{
								// The flag is set but the file is gone, so the APK is downloaded
								// again.
								downloadTask.startDownload(updater.context,url,fileName,introduction);
							}
						}
						else
						{
							downloadTask.startDownload(updater.context,url,fileName,introduction);
						}
					}
					else
					{
						File dir=new File(apkfileDir);
						// The server version is not newer than the installed app, so any
						// downloaded APKs are removed.
						if(dir.exists()) CommonUtils.deleteRecursively(dir);
					}
				}
				catch(Exception e)
				{
					// Any parsing or lookup failure drops the reply silently.
					e.printStackTrace();
				}
			}
		}
		super.handleMessage(msg);
	}
}
