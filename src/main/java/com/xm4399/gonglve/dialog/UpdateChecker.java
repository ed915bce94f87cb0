/*
 * Starts the update check. checkUpdate, only when networkType is 1, starts a thread that queues a
 * Volley GET for softupdate; the reply reaches updateHandler through VersionInfoListener.
 */
package com.xm4399.gonglve.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.RequestQueue;
import com.xm4399.gonglve.util.StoragePaths;

public class UpdateChecker
{
	Context context;
	
	String channel;
	
	private RequestQueue requestQueue;
	
	/**
	 * Runs on the looper of the thread that constructs UpdateChecker.
	 */
	@SuppressLint("HandlerLeak")
	Handler updateHandler=new UpdateHandler(this);
	
	/**
	 * Null until UpdateHandler finds a completed APK on disk.
	 */
	Handler installHandler;
	
	public UpdateChecker(Context context,String channel,RequestQueue queue)
	{
		this.context=context;
		this.channel=channel;
		this.requestQueue=queue;
	}
	
	public void checkUpdate()
	{
		if(StoragePaths.networkType==1)
		{
			try
			{
				new Thread(new UpdateCheckRunnable(this)).start();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	protected void requestVersionInfo()
	{
		// Method 0 is Volley's GET.
		JsonObjectRequest versionRequest=new JsonObjectRequest(0,
				ApiUrls.buildUrl("softupdate"),
				new VersionInfoListener(this),
				new VersionErrorListener(this));
		requestQueue.add(versionRequest);
	}
	/**
	 * "1" means a forced update; each version reply overwrites this value.
	 */
	public static String forceUpdate="0";
}
