/*
 * Base fragment for tabs that holds one TabBaseFramentListener, null until set and replaced on
 * each set call, and makes subclasses reset their header view and list state to a given top
 * padding.
 */
package com.xm4399.gonglve.action;

import com.xm4399.gonglve.action_base.BaseFragment;

public abstract class TabBaseFragment extends BaseFragment {
	public TabBaseFramentListener baseListener = null;

	public void setTabBaseFramentListener(TabBaseFramentListener listener) {
		this.baseListener = listener;
	}

	public abstract void resetHeaderView(int paddingTop);

	public abstract void resetListViewState(int paddingTop);
}
