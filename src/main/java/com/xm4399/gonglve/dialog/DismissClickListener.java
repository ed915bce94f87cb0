/*
 * Default negative-button handler that MessageDialog.show installs; setNegativeListener can
 * replace it.
 */
package com.xm4399.gonglve.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener
{
	final MessageDialog dialog;
	
	DismissClickListener(MessageDialog messageDialog)
	{
		dialog=messageDialog;
	}
	
	@Override
	public void onClick(View v)
	{
		dialog.dismiss();
	}
}
