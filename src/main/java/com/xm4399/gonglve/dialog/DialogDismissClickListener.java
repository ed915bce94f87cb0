/*
 * Negative-button handler of the optional install dialog. It only dismisses the dialog and leaves
 * the prompt count and the downloaded file unchanged.
 */
package com.xm4399.gonglve.dialog;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener
{
	private final MessageDialog dialog;
	DialogDismissClickListener(MessageDialog dlg)
	{
		dialog=dlg;
	}
	@Override
	public void onClick(View v)
	{
		// 取消对话框
		dialog.dismiss();
	}
}
