/*
 * Shows a just-posted video comment at once. On any response, without parsing it, it hides the "no
 * comments" text, clears mContinueLoad and inserts a local comment entity at the top of the list.
 */
package com.xm4399.gonglve.action;

import android.view.View;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.CommentEntitys;

/**
 * 视频详情，评论提交成功后的回调
 * 
 */
class VideoCommentPostResponseListener implements Response.Listener<String> { // 评论内容提交成功

	final VideoDetailActivity activity;

	private final String comment;

	VideoCommentPostResponseListener(VideoDetailActivity activity, String comment) {
		super();
		this.activity = activity;
		this.comment = comment;
	}

	@Override
	public void onResponse(String response) {
		activity.mtvNoComment.setVisibility(View.GONE);
		activity.mContinueLoad = false;
		CommentEntitys.CommentEntity commentEntity = new CommentEntitys.CommentEntity();
		commentEntity.setUsername(activity.mySharedPreferences
				.getUserName());
		commentEntity.setUid(activity.mySharedPreferences.getUserUid());
		commentEntity.setStar("" + activity.mRatingBar.getRating());
		commentEntity.setComment(comment);
		// The entity is marked not audited, and its star comes from the rating bar as it stands
		// when the response arrives.
		commentEntity.setAudit(false);
		// timeu is whole seconds since the epoch: 1700000000999 ms becomes "1700000000".
		commentEntity.setTimeu(Long.toString(System.currentTimeMillis() / 1000));
		activity.mComments.add(0, commentEntity);
		activity.mCommentAdapter.notifyDataSetChanged();
	}

}
