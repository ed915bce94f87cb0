/*
 * Closes the empty-search dialog that SearchNewsResponseListener shows, when its button is
 * pressed, and takes no further action.
 */
package com.xm4399.gonglve.action;

import android.content.DialogInterface;

class SearchNoResultDialogListener implements DialogInterface.OnClickListener {
    final SearchNewsResponseListener owner;

    SearchNoResultDialogListener(final SearchNewsResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
