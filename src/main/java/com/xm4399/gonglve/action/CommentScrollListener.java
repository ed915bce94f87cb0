/*
 * Pages comments in as the list scrolls. When the last row comes into view, it either shows the
 * all-loaded footer or, if a load is allowed, asks the activity for the next page.
 */
package com.xm4399.gonglve.action;

import android.view.View;
import android.widget.AbsListView;

class CommentScrollListener implements AbsListView.OnScrollListener {
        final NewsDetailActivity activity;

        CommentScrollListener(NewsDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {
        }

        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (activity.mComments.size() == 0) {
                return;
            }
            // True when the last row is visible, e.g. first visible 10 plus 5 visible equals a
            // total of 15.
            if ((visibleItemCount + firstVisibleItem) == totalItemCount) {
                if (activity.mComments.size() == activity.mCommentTotalNum) {
                    activity.mFooterPB.setVisibility(View.GONE);
                    activity.mFooterPrompt.setText("已显示全部评论内容");
                } else {
                    if (activity.mContinueLoad) {
                        activity.mTag = "loadingMore";
                        // The flag is cleared before the request so repeated scroll callbacks
                        // start no second load; pageNum is incremented before it is passed.
                        activity.mContinueLoad = false;
                        activity.loadCommentData(++activity.pageNum);

                    }
                }
            }
        }
    }
