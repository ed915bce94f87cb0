/*
 * Click listener that finishes the activity hosting the given fragment.
 */
package com.xm4399.gonglve.action_base;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final BaseFragment fragment;

	BackClickListener(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().finish();
	}
}
