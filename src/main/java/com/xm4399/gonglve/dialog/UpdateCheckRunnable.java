/*
 * Runs requestVersionInfo on a new thread. If it throws, message 101 goes to updateHandler, which
 * ignores it because the message has no obj.
 */
package com.xm4399.gonglve.dialog;

class UpdateCheckRunnable implements Runnable
{
	final UpdateChecker updater;
	UpdateCheckRunnable(UpdateChecker updateChecker)
	{
		updater=updateChecker;
	}
	@Override
	public void run()
	{
		try
		{
			updater.requestVersionInfo();
		}
		catch(Exception e)
		{
			updater.updateHandler.sendEmptyMessage(101);
			e.printStackTrace();
		}
	}
}
