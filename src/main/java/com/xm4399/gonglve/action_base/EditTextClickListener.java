/*
 * Routes a click on its view to the activity's onEditTextClickListener method; the clicked view
 * itself plays no part in the call.
 */
package com.xm4399.gonglve.action_base;

import android.view.View;
import android.view.View.OnClickListener;

class EditTextClickListener implements OnClickListener {

	final GFragmentActivity activity;

	EditTextClickListener(GFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onEditTextClickListener();
	}
}
