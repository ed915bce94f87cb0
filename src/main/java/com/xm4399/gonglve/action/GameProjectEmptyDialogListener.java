/*
 * Closes the dialog shown when a search finds no game project content; it changes no other state.
 */
package com.xm4399.gonglve.action;

import android.content.DialogInterface;

/**
 * 搜索无游戏专题内容对话框监听类
 * 
 *
 */
class GameProjectEmptyDialogListener implements
		DialogInterface.OnClickListener {

	final SearchgProjectResponseListener owner;

	GameProjectEmptyDialogListener(SearchgProjectResponseListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
