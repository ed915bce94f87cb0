/*
 * Handles message 1 from NetworkMonitorThread on the monitor's looper and ignores other codes. It
 * shows the toast, stamps the time the thread compares against, and turns monitoring off so no
 * further warning is sent until it is switched on again.
 */
package com.xm4399.gonglve.dialog;

import android.os.Handler;
import android.os.Message;

import com.xm4399.gonglve.util.CommonUtils;

class NetworkTimeoutHandler extends Handler
{
	final NetworkMonitor monitor;
	
	NetworkTimeoutHandler(NetworkMonitor networkMonitor)
	{
		monitor=networkMonitor;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		if(msg.what==1)
		{
			CommonUtils.showToast(monitor.context,"亲，您的网络有点不给力哦！");
			NetworkMonitor.lastTimeoutMillis=System.currentTimeMillis();
			monitor.setMonitoring(false);
		}
	}
}
