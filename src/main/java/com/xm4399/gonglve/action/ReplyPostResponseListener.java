/*
 * After a reply post returns, it adds the reply locally to the comment at mCommentPostion instead
 * of reloading. It builds the reply from the stored user's name and id and the posted text, then
 * refreshes the adapter. The response body is never read.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.CommentEntitys;

import java.util.ArrayList;
import java.util.List;

class ReplyPostResponseListener implements Response.Listener<String> {
    final NewsDetailActivity activity;
    private final String content;

    ReplyPostResponseListener(NewsDetailActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onResponse(String s) {
        List<CommentEntitys.CommentEntity.ReplyEntity> mReplyEntityList = activity.mComments.get(activity.mCommentPostion).getReply();
        // A comment with no replies yet gets a new list, which setReply below attaches to it.
        if (mReplyEntityList == null) {
            mReplyEntityList = new ArrayList<CommentEntitys.CommentEntity.ReplyEntity>();
        }
        CommentEntitys.CommentEntity.ReplyEntity mReplyEntity = new CommentEntitys.CommentEntity.ReplyEntity();
        mReplyEntity.setUsername(activity.mMySharedPreferences.getUserName());
        mReplyEntity.setReply(content);
        mReplyEntity.setUid(activity.mMySharedPreferences.getUserUid());

        // Inserting at index 0 puts the newest reply first.
        mReplyEntityList.add(0, mReplyEntity);
        activity.mComments.get(activity.mCommentPostion).setReply(mReplyEntityList);
        activity.mCommentAdapter.notifyDataSetChanged();
    }
}
