/*
 * Only logs a failed reply request, with its message and stack trace, under the tag "TAG"; the
 * screen is left unchanged.
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 游戏详情界面评论网络失败后的监听者
 * 
 */
class ZoneReplyErrorListener implements Response.ErrorListener {
	final GameDetailCommentFragment fragment;

	ZoneReplyErrorListener(GameDetailCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("TAG", error.getMessage(), error);

	}

}
