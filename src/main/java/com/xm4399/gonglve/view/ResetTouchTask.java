/*
 * Clears touching so that auto-scroll posts and page moves resume.
 */
package com.xm4399.gonglve.view;

class ResetTouchTask implements Runnable {
	final CusViewPager pager;
	ResetTouchTask(CusViewPager pager){
		this.pager=pager;
	}
	@Override
	public void run() {
		pager.touching = false;
	}
}
