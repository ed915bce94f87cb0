/*
 * Calls the activity's onReloadAction on every click, so a view inside the activity layout can
 * start that action.
 */
package com.xm4399.gonglve.action_base;

import android.view.View;
import android.view.View.OnClickListener;

class ReloadActionClickListener implements OnClickListener {

	final GFragmentActivity activity;

	ReloadActionClickListener(GFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onReloadAction();
	}

}
