/*
 * Closes the activity hosting the given fragment; the fragment must be attached at click time,
 * since getActivity() is dereferenced directly.
 */
package com.xm4399.gonglve.action_base;

import android.view.View;
import android.view.View.OnClickListener;

class FinishClickListener implements OnClickListener {

	final BaseFragment fragment;

	FinishClickListener(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		this.fragment.getActivity().finish();
	}
}
