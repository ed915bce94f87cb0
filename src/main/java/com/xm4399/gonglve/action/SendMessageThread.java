/*
 * A background thread whose only work is to post an empty message with what 100 to the handler it
 * was given. The handler's Looper decides which thread handles it.
 */
package com.xm4399.gonglve.action;

import android.os.Handler;

/**
 * 
 * 向Handler发送消息的线程
 * 
 */
class SendMessageThread extends Thread {

	final SetActivity activity;
	private final Handler handler;

	SendMessageThread(SetActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.sendEmptyMessage(100);
	}
}
