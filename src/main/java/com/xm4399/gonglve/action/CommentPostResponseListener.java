/*
 * After a comment post returns, it adds the comment to the top of the list locally instead of
 * reloading. It builds the entry from the stored user, the rating bar value, the posted text and
 * the current time, then refreshes the adapter. The response body itself is never read.
 */
package com.xm4399.gonglve.action;

import android.view.View;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.CommentEntitys;

class CommentPostResponseListener implements Response.Listener<String> {
    final NewsDetailActivity activity;
    private final String content;

    CommentPostResponseListener(NewsDetailActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }


    @Override
    public void onResponse(String s) {

        // 评论显示
        activity.mtvNoComment.setVisibility(View.GONE);

        // Clearing this blocks CommentScrollListener from requesting another page.
        activity.mContinueLoad = false;
        CommentEntitys.CommentEntity _mComment = new CommentEntitys.CommentEntity();
        _mComment.setUsername(activity.mMySharedPreferences.getUserName());
        _mComment.setUid(activity.mMySharedPreferences.getUserUid());
        _mComment.setStar(""+activity.mRatingBar.getRating());
        _mComment.setComment(content);
        _mComment.setAudit(false);
        // The time is stored in whole seconds, e.g. 1699 ms since the epoch becomes "1".
        _mComment.setTimeu(Long.toString(System.currentTimeMillis() / 1000));
        activity.mComments.add(0, _mComment);
        activity.mCommentAdapter.notifyDataSetChanged();
    }
}
