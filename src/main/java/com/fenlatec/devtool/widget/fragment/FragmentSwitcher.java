/*
 * Switches tabs between a RadioGroup and fragments sharing one container, where the group child at
 * position i selects fragments.get(i). The constructor adds only the first fragment and registers
 * itself as the group's listener; other fragments are added on first selection. On each check
 * change, the old fragment's onPause and the new one's onResume are called directly, every
 * fragment is shown or hidden in its own transaction, and currentIndex moves to the new tab before
 * the optional listener is told.
 */
package com.fenlatec.devtool.widget.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.fenlatec.devtool.Anim;

import java.util.List;

/**   
 * @Title: FragmentSwitcher  
 * @Description: 使用  radiogroup 加fragment  实现tab切换
 * 
 * 数据的刷新 可以在onpause，onresume中实现
 */

public class FragmentSwitcher implements RadioGroup.OnCheckedChangeListener {

	/** 默认开启动画 **/
	private boolean animEnabled = true;

	/**
	 * Starts at 0, matching the fragment the constructor adds; createTransaction compares against
	 * it to pick the slide direction.
	 */
	private int currentIndex;

	private List<Fragment> fragments;

	private RadioGroup radioGroup;

	private FragmentActivity activity;

	private TabChangeListener listener;

	private int containerId;

	public FragmentSwitcher(FragmentActivity activity, List<Fragment> fragments, int containerId,
			RadioGroup radioGroup) {
		super();
		this.fragments = fragments;
		this.radioGroup = radioGroup;
		this.activity = activity;
		this.containerId = containerId;
		FragmentTransaction transaction = activity
				.getSupportFragmentManager().beginTransaction();
		// fragments must be non-empty; only index 0 is added here.
		transaction.add(containerId, fragments.get(0));
		transaction.commitAllowingStateLoss();

		radioGroup.setOnCheckedChangeListener(this);
	}

	private void showTab(int index) {
		for (int i = 0; i < fragments.size(); i++) {
			Fragment fragment = fragments.get(i);
			FragmentTransaction transaction = createTransaction(index);
			if (index == i) {
				transaction.show(fragment);
			} else {
				transaction.hide(fragment);
			}
			transaction.commitAllowingStateLoss();
		}
		// Set after the loop, so each transaction above picks its animation against the previous
		// tab.
		currentIndex = index;
	}

	private FragmentTransaction createTransaction(int index) {
		FragmentTransaction transaction = activity
				.getSupportFragmentManager().beginTransaction();
		if (animEnabled) {
			// Example: moving from tab 0 to tab 2 uses slide_left; moving from 2 back to 0, or
			// reselecting the same index, uses slide_right.
			if (index > currentIndex) {
				transaction.setCustomAnimations(Anim.slide_left_in,
						Anim.slide_left_out);
			} else {
				transaction.setCustomAnimations(Anim.slide_right_in,
						Anim.slide_right_out);
			}
		}
		return transaction;
	}

	public Fragment getCurrentFragment() {
		return fragments.get(currentIndex);
	}

	public void setListener(TabChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * 设置是否需要动画
	 * 
	 * @param enabled
	 *            false关闭动画效果
	 */
	public void setAnimEnabled(boolean enabled) {
		this.animEnabled = enabled;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		for (int i = 0; i < radioGroup.getChildCount(); i++) {
			if (radioGroup.getChildAt(i).getId() == checkedId) {
				Fragment fragment = fragments.get(i);
				FragmentTransaction transaction = createTransaction(i);
				// Runs before showTab, so getCurrentFragment still returns the tab being left.
				getCurrentFragment().onPause();
				if (fragment.isAdded()) {
					fragment.onResume();
				} else {
					transaction.add(containerId, fragment);
				}
				showTab(i);
				// The add for a first-time fragment runs at once, so the fragment's onResume
				// comes before the listener below.
				transaction.commitNowAllowingStateLoss();
				if (listener != null) {
					listener.onTabSelected(group, checkedId, i);
				}
			}
		}
	}
}
