/*
 * Closes the "no video content" dialog raised by SearchInternalVideoListener and changes nothing
 * else.
 */
package com.xm4399.gonglve.action;

import android.content.DialogInterface;

/**
 * 搜索无视频内容对话框监听类
 * 
 *
 */
class VideoEmptyDialogListener implements
		DialogInterface.OnClickListener {

	final SearchInternalVideoListener owner;

	VideoEmptyDialogListener(SearchInternalVideoListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
