package com.xm4399.gonglve.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import com.xm4399.gonglve.util.StoragePaths;

public class UpdateChecker
{
	Context context;
	
	String channel;
	
	private com.a.a.s requestQueue;
	
	@SuppressLint("HandlerLeak")
	Handler updateHandler=new UpdateHandler(this);
	
	Handler installHandler;
	
	public UpdateChecker(Context context,String channel,com.a.a.s queue)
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
		com.a.a.f.l versionRequest=new com.a.a.f.l(0,
				ApiUrls.buildUrl("softupdate"),
				null,
				new VersionInfoListener(this),
				new VersionErrorListener(this));
		requestQueue.a(versionRequest);
	}
	public static String forceUpdate="0";
}
