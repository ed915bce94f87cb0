/*
 * Follows the comment list's scrolling and drives paging. It records the latest scroll state in
 * the fragment and forwards scroll events to the fragment's baseListener. When the last row comes
 * into view, it either marks the footer complete or requests the next page. mContinueLoad acts as
 * a gate: it is cleared here, and no further page request starts until it is true again.
 */
package com.xm4399.gonglve.action;

import android.view.View;
import android.widget.AbsListView;

class CommentListScrollListener implements AbsListView.OnScrollListener {
    private final GameDetailCommentFragment fragment;

    CommentListScrollListener(final GameDetailCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView v, final int firstVisibleItem,
                         final int visibleItemCount, final int totalItemCount) {
        // All rows fit on screen, for example 3 visible of 3 total. The event is forwarded only
        // while idle, and the list is flagged as one that does not need to scroll.
        if (visibleItemCount == totalItemCount && totalItemCount > 1) {
            if (fragment.baseListener != null && fragment.scrollState == SCROLL_STATE_IDLE) {
                fragment.baseListener.onScroll(v, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            fragment.isNoRestListView = true;
        } else {
            fragment.isNoRestListView = false;
        }

        // While the list is moving, every event is forwarded, whether or not the rows fit on
        // screen.
        if (fragment.baseListener != null && fragment.scrollState != SCROLL_STATE_IDLE) {
            fragment.baseListener.onScroll(v, firstVisibleItem,
                    visibleItemCount, totalItemCount);
        }

        // The bottom has been reached. With 20 comments loaded out of a total of 20, the footer
        // says everything is shown; with a total of 35, the next page is requested.
        if (fragment.mComments.size() != 0
                && firstVisibleItem + visibleItemCount == totalItemCount) {
            if (fragment.mComments.size() == fragment.mCommentTotalNum) {
                fragment.mFooterPB.setVisibility(View.GONE);
                fragment.mFooterPrompt.setText("已显示全部评论内容");
            } else {
                if (fragment.mContinueLoad) {
                    fragment.mTag = "refresh";
                    fragment.mContinueLoad = false;
                    // The pre-increment means pageNum already holds the number of the page being
                    // fetched.
                    fragment.loadCommentData(++fragment.pageNum);
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView v, int scrollState) {
        fragment.scrollState = scrollState;
    }
}
