/*
 * Dialog button listener for SetActivity that only dismisses the dialog it belongs to.
 */
package com.xm4399.gonglve.action;

import android.content.DialogInterface;

class SetDialogDismissListener implements DialogInterface.OnClickListener {

	final SetActivity activity;

	SetDialogDismissListener(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
