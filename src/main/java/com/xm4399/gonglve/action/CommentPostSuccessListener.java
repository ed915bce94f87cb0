/*
 * After a successful post, builds a local CommentEntity from the stored user name and uid, the
 * rating bar's current value, the posted text and the current time. It then inserts the entity at
 * the top of the list and refreshes the adapter, so the new comment appears without a reload. The
 * response body is not read.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.CommentEntitys.CommentEntity;

class CommentPostSuccessListener implements Response.Listener<String> {
    private final GameDetailCommentFragment fragment;
    private final String comment;

    CommentPostSuccessListener(final GameDetailCommentFragment fragment, final String comment) {
        this.fragment = fragment;
        this.comment = comment;
    }

    @Override
    public void onResponse(String s) {

        CommentEntity entity = new CommentEntity();
        entity.setUsername(fragment.mySharedPreferences.getUserName());
        entity.setUid(fragment.mySharedPreferences.getUserUid());
        entity.setStar(fragment.mRatingBar.getRating() + "");
        entity.setComment(comment);
        entity.setAudit(false);
        // The time is stored as whole seconds in a string; for example, 12345678 ms becomes
        // "12345".
        entity.setTimeu(Long.toString(System.currentTimeMillis() / 1000));
        fragment.mComments.add(0, entity);
        fragment.mCommentAdapter.notifyDataSetChanged();
    }
}
