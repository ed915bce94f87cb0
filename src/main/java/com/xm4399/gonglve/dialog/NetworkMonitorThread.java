/*
 * Polling loop that runs until interrupted and checks once a second.
 */
package com.xm4399.gonglve.dialog;

public class NetworkMonitorThread extends Thread
{
	final NetworkMonitor monitor;
	
	public NetworkMonitorThread(NetworkMonitor networkMonitor)
	{
		monitor=networkMonitor;
	}

	@Override
	public void run()
	{
		try
		{
			while(true)
			{
				// 当上次超时大于5秒时，再次提示
				if((System.currentTimeMillis()-NetworkMonitor.lastTimeoutMillis>5000L)&&monitor.isMonitoring())
				{
					monitor.timeoutHandler.sendEmptyMessage(1);
				}
				sleep(1000L);
			}
		}
		catch(InterruptedException e)
		{
			e.printStackTrace();
		}
	}
}
