/*
 * Handler that switches the comment page's bottom bar between input mode and share mode in
 * response to scroll messages. It acts only on messages whose what is 1, and reads the direction
 * from arg1 as posted by ScrollDirectionListener. Every message, acted on or not, is then passed
 * to the base Handler.
 */
package com.xm4399.gonglve.action;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

@SuppressLint("HandlerLeak")
class CommentHandler extends Handler {
    private final GameDetailCommentFragment fragment;

    CommentHandler(final GameDetailCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // 由评论页面的上下滑动实现 底部状态的隐藏与显示
        switch (msg.what) {
            case 1:
                // An arg1 of 1 (finger moving up) hides the send button and score row and shows
                // the share bar; any other value, such as 2 for finger moving down, restores input
                // mode.
                if (msg.arg1 == 1) {
                    fragment.mSendComment.setVisibility(View.GONE);
                    fragment.mlayoutShare.setVisibility(View.VISIBLE);
                    fragment.mRelativeLayoutScore.setVisibility(View.GONE);
                } else {
                    fragment.mSendComment.setVisibility(View.VISIBLE);
                    fragment.mlayoutShare.setVisibility(View.GONE);
                    fragment.mRelativeLayoutScore.setVisibility(View.VISIBLE);
                }
                break;
        }
        super.handleMessage(msg);
    }

}
