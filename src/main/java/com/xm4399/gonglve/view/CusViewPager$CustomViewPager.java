/*
 * ViewPager whose swiping can be switched off. While disabled, touch events go unconsumed and
 * scroll positions stay where they are.
 */
package com.xm4399.gonglve.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

public class CusViewPager$CustomViewPager extends ViewPager {
	private boolean scanEnabled = true;
	/**
	 * 设置viewpager能否左右滑动
	 */
	public void setScanScroll(boolean scanEnabled) {
		this.scanEnabled = scanEnabled;
	}
	/**
	 * 拦截左右滑动事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (scanEnabled)
			return super.onTouchEvent(event);
		else
			return false;
	}
	/**
	 * 禁止滑动时忽略滚动
	 */
	@Override
	public void scrollTo(int x, int y) {
		// This blocks every scrollTo call, not only those caused by dragging.
		if (scanEnabled)
			super.scrollTo(x, y);

	}
	public CusViewPager$CustomViewPager(CusViewPager pager,Context context) {
		super(context);
	}
}
