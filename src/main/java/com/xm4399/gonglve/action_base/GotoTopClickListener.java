/*
 * Forwards each click on the bound view to the activity's setOnGotoTop method, with no other work.
 */
package com.xm4399.gonglve.action_base;

import android.view.View;
import android.view.View.OnClickListener;

class GotoTopClickListener implements OnClickListener {
	final GFragmentActivity activity;

	GotoTopClickListener(GFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setOnGotoTop();
	}

}
