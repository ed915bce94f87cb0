/*
 * When the reply request answers, whatever its body says, puts the user's reply at the front of
 * the replied comment's reply list and redraws the comment list.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.CommentEntitys;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论回复网络返回后的监听者
 */
class ZoneReplyResponseListener implements Response.Listener<String> {
	final GameDetailCommentFragment fragment;
	private final String replyContent;

	ZoneReplyResponseListener(GameDetailCommentFragment fragment,
			String replyContent) {
		this.fragment = fragment;
		this.replyContent = replyContent;
	}

	@Override
	public void onResponse(String response) {
		// 取出回复的当前楼层
		List<CommentEntitys.CommentEntity.ReplyEntity> reply = fragment.mComments
				.get(fragment.mCommentPostion).getReply();
		// A comment with no replies yet gets a fresh list, which setReply stores back on it below.
		if (reply == null) {
			reply = new ArrayList<CommentEntitys.CommentEntity.ReplyEntity>();
		}
		CommentEntitys.CommentEntity.ReplyEntity replyEntity = new CommentEntitys.CommentEntity.ReplyEntity();

		// 把回复的信息添加到回复的当前楼层
		replyEntity.setUsername(fragment.mySharedPreferences.getUserName());
		replyEntity.setReply(replyContent);
		replyEntity.setUid(fragment.mySharedPreferences.getUserUid());
		// Index 0 puts the newest reply at the top of that floor's replies.
		reply.add(0, replyEntity);

		// 添加完成后重新设置回复的当前楼层的回复部分
		fragment.mComments.get(fragment.mCommentPostion).setReply(reply);
		// 更新数据源
		fragment.mCommentAdapter.notifyDataSetChanged();

	}

}
