/*
 * Cancel button handler that only dismisses the popup's dialog and triggers no other action.
 */
package com.xm4399.gonglve.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final AlertPopup popup;

    CancelClickListener(AlertPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View sourceView) {
        popup.dialog.dismiss();// 取消事件
    }
}
