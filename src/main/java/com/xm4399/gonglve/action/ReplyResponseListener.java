/*
 * On a successful reply request, it adds the reply locally to the comment at mCommentPostion as
 * its newest entry. The entry carries the stored user name and uid, and the list is then
 * refreshed.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.CommentEntitys.CommentEntity.ReplyEntity;

import java.util.ArrayList;
import java.util.List;

class ReplyResponseListener implements Response.Listener<String> {

    final VideoDetailActivity activity;
    private final String reply;

    ReplyResponseListener(VideoDetailActivity a, String _reply){
        activity = a;
        reply = _reply;
    }

    @Override
    public void onResponse(String response) {

        // The response body is not read. mCommentPostion must still point at the replied comment
        // when this runs.
        List<ReplyEntity> replies;
        replies = activity.mComments.get(activity.mCommentPostion).getReply();

        // A comment with no replies gets a new list, which is set back on the comment below.
        if (replies == null){
            replies = new ArrayList<ReplyEntity>();
        }

        ReplyEntity entity = new ReplyEntity();
        entity.setUsername(activity.mySharedPreferences.getUserName());
        entity.setReply(reply);
        entity.setUid(activity.mySharedPreferences.getUserUid());

        // Index 0 puts the new reply first.
        replies.add(0, entity);
        activity.mComments.get(activity.mCommentPostion).setReply(replies);
        activity.mCommentAdapter.notifyDataSetChanged();
    }
}
