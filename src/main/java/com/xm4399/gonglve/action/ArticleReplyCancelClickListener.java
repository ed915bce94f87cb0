/*
 * Switches the article page's bottom bar to input mode, showing the send button and score bar and
 * hiding share. It also clears isReplay so the next send posts a comment, not a reply.
 */
package com.xm4399.gonglve.action;

import android.view.View;

class ArticleReplyCancelClickListener implements View.OnClickListener{
    final NewsDetailActivity activity;
    ArticleReplyCancelClickListener(NewsDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.mSendComment.setVisibility(View.VISIBLE);
        activity.mlayoutShare.setVisibility(View.GONE);
        activity.mRelativeLayoutScore.setVisibility(View.VISIBLE);
        activity.isReplay=false;
    }
}
