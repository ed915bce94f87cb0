/*
 * Handles the server reply to a feedback post without reading its body: it adds the sent text as a
 * type 1 message, clears the input field, calls the activity's onFocusChange(false), then posts
 * FeedbackDelayedRunnable on the send button so the type 0 reply follows one second later.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.Msg;

class FeedbackResponseListener implements Response.Listener<String> {
    final FeedBackActivity activity;
    private final String message;

    FeedbackResponseListener(FeedBackActivity activity, String message) {
        super();
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onResponse(String response) {
        activity.mtvFeedbackProblem.setText("");
        com.xm4399.gonglve.bean.Msg msg = new Msg(message, 1, null);
        activity.msgList.add(msg);
        activity.mAdapter.notifyDataSetChanged();
        activity.msgListView.setSelection(activity.msgList.size());
        activity.mtvFeedbackProblem.setText("");
        activity.onFocusChange(false);
        activity.mbtnFeedbackSend.postDelayed(new FeedbackDelayedRunnable(this), 1000L);
    }
}
