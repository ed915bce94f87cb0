/*
 * Pager adapter over a fixed list of prepared views: the page at an index is the view at that
 * index, added to the ViewPager when instantiated and removed when destroyed.
 */
package com.xm4399.gonglve.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * pageview适配器<br>
 * 名称：GuideViewPagerAdapter.java<br>
 */
public class GuideViewPagerAdapter extends PagerAdapter {
	/**
	 * 存放view对象集合
	 */
	private List<View> views;

	/**
	 * 带参的构造器
	 * 
	 * @param views
	 */
	public GuideViewPagerAdapter(List<View> views) {
		// The list is kept by reference, so the caller's later changes to it are reflected in
		// getCount.
		this.views = views;
	}

	/**
	 * 销毁position位置的界面
	 */
	@Override
	public void destroyItem(View container, int index, Object object) {
		((ViewPager) container).removeView(views.get(index));
	}

	/**
	 * 获取当前窗体界面数
	 */
	@Override
	public int getCount() {
		if (views != null) {
			return views.size();
		}
		return 0;
	}

	/**
	 * 初始化postion位置界面
	 */

	@Override
	public Object instantiateItem(View container, int index) {
		((ViewPager) container).addView(views.get(index), 0);
		// The page view itself is the key returned to the pager, which isViewFromObject then
		// matches by identity.
		return views.get(index);
	}

	/**
	 * 判断是否由对象生成界面
	 */
	@Override
	public boolean isViewFromObject(View container, Object object) {
		return container == object;
	}
}
