/*
 * Closes the "no article content" dialog and, when no game project was found either, shows the
 * fragment's empty-result prompt.
 */
package com.xm4399.gonglve.action;

import android.content.DialogInterface;
import android.view.View;

/**
 * 搜索无文章内容对话框监听类
 * 
 *
 */
class SearchNewsEmptyDialogListener implements
		DialogInterface.OnClickListener {

	final SearchgNewsResponseListener owner;

	SearchNewsEmptyDialogListener(SearchgNewsResponseListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// If a project result exists, the screen already has content, so the prompt stays hidden.
		if (owner.fragment.mGameProjectEntity == null) {
			owner.fragment.mPromptLayout.setVisibility(View.VISIBLE);
		}
	}
}
