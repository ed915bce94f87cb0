package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 游戏详情界面评论网络失败后的监听者
 * 
 */
class CommentListErrorListener implements Response.ErrorListener {
	final GameDetailCommentFragment fragment;

	CommentListErrorListener(GameDetailCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("TAG", error.getMessage(), error);
		// Both calls do nothing when the fragment did not create the loading view or the no-wifi
		// view.
		fragment.showProgressBar(false);
		fragment.showNoWifi(true);
		// A failed further page gives its number back, so a later scroll asks for it again.
		if (fragment.mTag.equals("refresh")) {
			fragment.pageNum--;
			fragment.mContinueLoad = true;
		}
	}
}
