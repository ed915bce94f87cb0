/*
 * Calls the fragment's OnReloadClickListener method on every click of the bound view, passing
 * nothing from the view along.
 */
package com.xm4399.gonglve.action_base;

import android.view.View;
import android.view.View.OnClickListener;

class FragmentReloadClickListener implements OnClickListener {
	final BaseFragment fragment;

	FragmentReloadClickListener(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		this.fragment.OnReloadClickListener();
	}
}
