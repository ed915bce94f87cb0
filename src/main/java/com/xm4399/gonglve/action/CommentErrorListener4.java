package com.xm4399.gonglve.action;

import android.util.Log;

/**
 * 游戏详情界面评论网络失败后的监听者
 * 
 */
class CommentErrorListener4 implements com.a.a.u_2 {
	final GameDetailCommentFragment fragment;

	CommentErrorListener4(GameDetailCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(com.a.a.aa error) {
		// Failures are only logged; the UI is left as it was.
		Log.e("TAG", error.getMessage(), error);

	}

}
