/*
 * Whenever focus changes on the watched view, whether it is gained or lost, this shows the send
 * button and score row and hides the share bar, which puts the bottom bar into input mode.
 */
package com.xm4399.gonglve.action;

import android.view.View;

class CommentFocusListener implements View.OnFocusChangeListener {

    private final GameDetailCommentFragment fragment;

    CommentFocusListener(final GameDetailCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        fragment.mSendComment.setVisibility(View.VISIBLE);
        fragment.mlayoutShare.setVisibility(View.GONE);
        fragment.mRelativeLayoutScore.setVisibility(View.VISIBLE);

    }
}
