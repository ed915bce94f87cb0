/*
 * Forwards every click on its view to the activity's onCustomBackPressed, so any view can run the
 * activity's custom back handling.
 */
package com.xm4399.gonglve.action_base;

import android.view.View;
import android.view.View.OnClickListener;

class BackPressClickListener implements OnClickListener {

	final GFragmentActivity activity;

	BackPressClickListener(GFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onCustomBackPressed();
	}

}
