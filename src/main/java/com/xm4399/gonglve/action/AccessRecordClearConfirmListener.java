/*
 * Handles the confirm button of the clear-records dialog: it asks the activity to delete its
 * stored records, empties mList and refreshes the adapter so the list shows empty.
 */
package com.xm4399.gonglve.action;

import android.content.DialogInterface;

// 清空记录
class AccessRecordClearConfirmListener implements android.content.DialogInterface.OnClickListener {
    final MyAccessRecordActivity activity;

    AccessRecordClearConfirmListener(MyAccessRecordActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.delete(activity);
        activity.mList.clear();
        activity.mListAdapter.notifyDataSetChanged();
    }
}
