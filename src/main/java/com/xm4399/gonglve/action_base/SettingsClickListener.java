/*
 * Opens a system settings screen from a fragment, choosing the Intent action from the running
 * platform version.
 */
package com.xm4399.gonglve.action_base;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.View.OnClickListener;

class SettingsClickListener implements OnClickListener {
	final BaseFragment fragment;

	SettingsClickListener(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// API levels above 10 open the general settings screen; level 10 and below open the
		// wireless settings screen instead.
		if (Build.VERSION.SDK_INT > 10) {
			this.fragment.startActivity(new Intent(Settings.ACTION_SETTINGS));
		} else {
			this.fragment.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
		}
	}

}
