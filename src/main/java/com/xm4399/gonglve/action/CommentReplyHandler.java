/*
 * Puts the game detail comment screen into reply mode when it receives message 10. That message's
 * obj is the Integer position of the comment being answered, and any other message is ignored.
 */
package com.xm4399.gonglve.action;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 游戏详情评论界面回复评论的消息处理类
 * 
 */
class CommentReplyHandler extends Handler {
	final GameDetailCommentFragment fragment;

	CommentReplyHandler(GameDetailCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// A message 10 whose obj is not an Integer fails at the cast below.
		if (msg.what == 10) {
			// 从消息中得到回复的评论楼层信息
			int position = (Integer) msg.obj;
			// 记录回复的楼层
			fragment.mCommentPostion = position;
			// 标记回复状态
			fragment.isReplay = true;
			// 使评论输入框获得焦点
			fragment.mCommentContent.setFocusable(true);
			fragment.onFocusChange(true);
			// 显示发表按钮
			fragment.mSendComment.setVisibility(View.VISIBLE);
			// 隐藏分享栏
			fragment.mlayoutShare.setVisibility(View.GONE);
			// 显示评分栏
			fragment.mRelativeLayoutScore.setVisibility(View.VISIBLE);
		}
	}

}
