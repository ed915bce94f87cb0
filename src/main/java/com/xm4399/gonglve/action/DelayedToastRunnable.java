/*
 * Waits half a second on its own thread, then sends message 100 to the SetActivity's toashHandler.
 */
package com.xm4399.gonglve.action;

class DelayedToastRunnable implements Runnable {

	final VersionUpdateHandler owner;

	DelayedToastRunnable(VersionUpdateHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			// Sleeping here keeps the delay off the handler's thread; if interrupted, no message
			// is sent.
			Thread.sleep(500);
			owner.activity.toashHandler.sendEmptyMessage(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
