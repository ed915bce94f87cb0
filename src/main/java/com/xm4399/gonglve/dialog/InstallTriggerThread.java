/*
 * Thread that only posts message 100 to UpdateChecker's installHandler; UpdateHandler assigns that
 * handler before starting the thread.
 */
package com.xm4399.gonglve.dialog;

class InstallTriggerThread extends Thread
{
	final UpdateHandler updateHandler;
	InstallTriggerThread(UpdateHandler handler)
	{
		this.updateHandler=handler;
	}
	@Override
	public void run()
	{
		updateHandler.updater.installHandler.sendEmptyMessage(100);
	}
}
