/*
 * Closes the "no video content" dialog and always makes the fragment's empty-result prompt
 * visible.
 */
package com.xm4399.gonglve.action;

import android.content.DialogInterface;
import android.view.View;

/**
 *
 * 搜索无视频内容对话框监听类
 *
 */
class SearchVideoEmptyDialogListener implements
        DialogInterface.OnClickListener {

    final SearchVideoResponseListener owner;

    SearchVideoEmptyDialogListener(SearchVideoResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Unlike the article dialog, the prompt is shown whether or not a game project was found.
        owner.fragment.mPromptLayout.setVisibility(View.VISIBLE);
    }
}
