/*
 * Fragment pager adapter that serves fragments from a caller-supplied list by index, with a null
 * list counting as no pages.
 */
package com.xm4399.gonglve.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * viewpager
 * 
 */
public class ViewPageAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments;

	public ViewPageAdapter(FragmentManager fragmentManager,
			List<Fragment> fragments) {
		super(fragmentManager);
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		if (fragments != null) {
			return fragments.size();
		} else {
			return 0;
		}
	}

	/**
	 * Defers to the default, which reports every item as unchanged, so existing pages stay in
	 * place after notifyDataSetChanged.
	 */
	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public Fragment getItem(int index) {
		// FragmentPagerAdapter calls this only when no fragment is attached for the position yet,
		// so each list entry is handed over once per position.
		return fragments.get(index);
	}
}
