/*
 * Calls the fragment's OnReloadClickListener on each click, the same call
 * FragmentReloadClickListener makes.
 */
package com.xm4399.gonglve.action_base;

import android.view.View;
import android.view.View.OnClickListener;

class ReloadClickListener implements OnClickListener {
	final BaseFragment fragment;

	ReloadClickListener(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.OnReloadClickListener();
	}

}
