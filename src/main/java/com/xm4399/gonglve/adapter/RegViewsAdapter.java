/*
 * Pager adapter over a fixed list of views, one page per view, that adds a view when its page is
 * instantiated and removes it when destroyed. Saved state is neither produced nor read, so nothing
 * is restored after recreation.
 */
package com.xm4399.gonglve.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 *
 * 名称：RegViewsAdapter.java<br>
 */
public class RegViewsAdapter extends PagerAdapter {

	/**
	 * 页面内容
	 */
	private List<View> views;

	public RegViewsAdapter(List<View> views) {
		this.views = views;
	}

	@Override
	public void destroyItem(ViewGroup container, int index, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		if (views != null) {
			return views.size();
		}
		return 0;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int index) {
		View v = null;
		// A null list or an out-of-range index adds nothing and returns null as the page key.
		if (views != null && index < views.size()) {
			v = views.get(index);
			container.addView(v);
		}
		return v;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		// Returning null tells the pager that this adapter has no state to save.
		return null;
	}
}
