/*
 * Switches the bottom bar of the news detail screen between two states when a message arrives.
 * Message what 1 with arg1 1 shows the collect and share buttons and hides the send-comment button
 * and the score layout; what 1 with any other arg1 does the reverse.
 */
package com.xm4399.gonglve.action;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

@SuppressLint("HandlerLeak")
class CommentVisibilityHandler extends Handler {
    final NewsDetailActivity activity;

    CommentVisibilityHandler(final NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other what values change no views and are passed straight to the base handler.
        switch (msg.what) {
            case 1:
                // Only an arg1 of 1 gives the collect and share state; 0, 2 or any other number
                // gives the comment state.
                if (msg.arg1 == 1) {
                    activity.mSendComment.setVisibility(View.GONE);
                    activity.mlayoutCollect.setVisibility(View.VISIBLE);
                    activity.mlayoutShare.setVisibility(View.VISIBLE);
                    activity.mRelativeLayoutScore.setVisibility(View.GONE);
                } else {
                    activity.mSendComment.setVisibility(View.VISIBLE);
                    activity.mlayoutShare.setVisibility(View.GONE);
                    activity.mlayoutCollect.setVisibility(View.GONE);
                    activity.mRelativeLayoutScore.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
