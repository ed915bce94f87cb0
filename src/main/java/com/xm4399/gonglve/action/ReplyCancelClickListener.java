/*
 * Cancelling a reply switches the bottom bar back to input mode and clears isReplay, so the next
 * send posts a new comment instead of a reply.
 */
package com.xm4399.gonglve.action;

import android.view.View;

class ReplyCancelClickListener implements View.OnClickListener {
    private final GameDetailCommentFragment fragment;

    ReplyCancelClickListener(final GameDetailCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 切换回发送按钮
        fragment.mSendComment.setVisibility(View.VISIBLE);
        fragment.mlayoutShare.setVisibility(View.GONE);
        fragment.mRelativeLayoutScore.setVisibility(View.VISIBLE);
        fragment.isReplay = false;
    }
}
