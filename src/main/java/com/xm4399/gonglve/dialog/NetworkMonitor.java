/*
 * Warns about a slow network. The constructor starts NetworkMonitorThread, which sends message 1
 * to timeoutHandler while monitoring is on. The handler turns monitoring off, so callers re-enable
 * it with setMonitoring(true).
 */
package com.xm4399.gonglve.dialog;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;

/**
 * 网络状态监测，检测网络连接
 *
 */
public class NetworkMonitor
{
	/**
	 * Starts at 0, so the first check passes as soon as monitoring is on.
	 */
	static volatile long lastTimeoutMillis=0;
	
	private NetworkMonitorThread monitorThread=null;
	
	public NetworkMonitor(Application application)
	{
		// 启动监测线程，如果网络请求超时，发送消息提示
		monitorThread=new NetworkMonitorThread(this);
		monitorThread.start();
		this.context=application;
	}
	
	Context context;
	
	public void setMonitoring(boolean monitoring)
	{
		this.monitoring=monitoring;
	}

	public boolean isMonitoring()
	{
		return monitoring;
	}

	private volatile boolean monitoring=false;
	
	/**
	 * Created without a Looper, so NetworkMonitor must be constructed on a thread that has one.
	 */
	@SuppressLint("HandlerLeak")
	Handler timeoutHandler=new NetworkTimeoutHandler(this);
}
