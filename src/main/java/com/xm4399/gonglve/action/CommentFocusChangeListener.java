/*
 * On any focus change of the comment box, gained or lost, it shows the send button and rating row
 * and hides the collect and share buttons.
 */
package com.xm4399.gonglve.action;

import android.view.View;

class CommentFocusChangeListener implements View.OnFocusChangeListener {
        final NewsDetailActivity activity;

        CommentFocusChangeListener(NewsDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            activity.mSendComment.setVisibility(View.VISIBLE);
            activity. mlayoutCollect. setVisibility(View.GONE);
            activity.mlayoutShare.setVisibility(View.GONE);
            activity.mRelativeLayoutScore.setVisibility(View.VISIBLE);
        }
    }
