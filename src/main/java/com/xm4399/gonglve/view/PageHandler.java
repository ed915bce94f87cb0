/*
 * Turns each message 100 from AutoScrollTask into a page move on this handler's looper. With
 * indicatorCount 4, pages 0–2 step forward, page 3 smooth-scrolls back to 0, and nothing moves
 * while touching is set.
 */
package com.xm4399.gonglve.view;

import android.os.Handler;
import android.os.Message;

class PageHandler extends Handler {
	final CusViewPager pager;
	PageHandler(CusViewPager pager){
		super();
		this.pager=pager;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 100: {// 自动切换消息
			// 如果手指没有滑动，允许自动切换
			if (pager.currentPage < pager.indicatorCount - 1 && !pager.touching) {
				pager.pager.arrowScroll(2);
			} else if (pager.currentPage == pager.indicatorCount - 1 && pager.pager.getAdapter().getCount() > 0 && !pager.touching) {
				pager.pager.setCurrentItem(0, true);
			}
			break;
		}
		}
		super.handleMessage(msg);
	}
}
