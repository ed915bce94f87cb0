/*
 * Dialog button handler that closes the dialog it was clicked in and does nothing else.
 */
package com.xm4399.gonglve.action;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final MyAccessRecordActivity activity;

    DismissDialogListener(MyAccessRecordActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
