package com.xm4399.gonglve.view;

class AutoScrollTask implements Runnable {
	final CusViewPager pager;
	AutoScrollTask(CusViewPager pager){
		this.pager=pager;
	}
	@Override
	public void run(){
		// This runs on the scheduler thread and only posts message 100, so pages change in
		// PageHandler. An interrupt, from shutdownNow when new pages are set, ends the loop.
		while (pager.autoRunning) {
			try {
				if (!pager.touching) {
					pager.handler.sendEmptyMessage(100);// 发送自动切换消息
				}
				Thread.sleep(pager.intervalMillis);
			} catch (InterruptedException e) {
				e.printStackTrace();
				return;
			}
		}
	}
}
