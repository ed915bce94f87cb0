/*
 * Dialog button handler that closes the dialog, whatever button was pressed.
 */
package com.xm4399.gonglve.adapter;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final GuideLongClickListener parent;

    DismissClickListener(GuideLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
