/*
 * Appends a fixed reply message with type 0 to the feedback activity's message list one second
 * after a send, refreshes the adapter and moves the list selection to the end.
 */
package com.xm4399.gonglve.action;

import com.xm4399.gonglve.bean.Msg;

class FeedbackDelayedRunnable implements Runnable {
    final FeedbackResponseListener feedback;

    FeedbackDelayedRunnable(FeedbackResponseListener feedback) {
        this.feedback = feedback;
    }

    @Override
    public void run() {
        com.xm4399.gonglve.bean.Msg msg = new Msg("我们已经问题记录了，会为你尽快处理好~", 0, null);
        feedback.activity.msgList.add(msg);
        feedback.activity.mAdapter.notifyDataSetChanged();
        feedback.activity.msgListView.setSelection(feedback.activity.msgList.size());
    }
}
