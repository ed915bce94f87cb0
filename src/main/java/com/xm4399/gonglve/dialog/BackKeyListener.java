/*
 * Back-key handler of the forced install dialog; pressing back dismisses the dialog and finishes
 * the activity it covers.
 */
package com.xm4399.gonglve.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener
{
	private final MessageDialog dialog;
	private final Context context;
	
	BackKeyListener(MessageDialog dlg,Context ctx)
	{
		dialog=dlg;
		context=ctx;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		if(keyCode!=KeyEvent.KEYCODE_BACK) return false;
		// 关闭对话框
		if(this.dialog!=null) this.dialog.dismiss();
		// 关闭app
		Activity activity=(Activity)context;
		activity.finish();
		// Returning false leaves the event unconsumed, so the dialog's own key handling still
		// runs.
		return false;
	}
}
