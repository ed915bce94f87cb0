package com.xm4399.gonglve.adapter;

import android.view.View;

import com.xm4399.gonglve.bean.CommentEntitys.CommentEntity;

class ReplyExpandClickListener implements View.OnClickListener {

	private final CommentEntity comment;
	final CommentAdapter adapter;

	ReplyExpandClickListener(CommentAdapter adapter, CommentEntity comment) {
		super();
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {// 点击展开，每次多显示5条回复
		// Shows 5 more replies, capped at the total. For example, 5 of 12 goes to 10, then to 12.
		if (comment.getDisplayReplyNum() + 5 > comment.getReply().size()) {
			comment.setDisplayReplyNum(comment.getReply().size());
		} else {
			comment.setDisplayReplyNum(comment.getDisplayReplyNum() + 5);
		}
		// Triggers a rebind, so getView rebuilds the reply list with the new count.
		adapter.notifyDataSetChanged();
	}
}
