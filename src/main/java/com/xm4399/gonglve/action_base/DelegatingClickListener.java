/*
 * Passes each click, with the same clicked view, straight to the listener given at construction,
 * while also holding the fragment it was created for.
 */
package com.xm4399.gonglve.action_base;

import android.view.View;
import android.view.View.OnClickListener;

class DelegatingClickListener implements OnClickListener {

	private final OnClickListener listener;

	final BaseFragment fragment;

	DelegatingClickListener(BaseFragment fragment, OnClickListener listener) {
		this.fragment = fragment;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		this.listener.onClick(v);
	}

}
