/*
 * Receives Volley request errors for a GameDetailActivity and takes no action, so the screen keeps
 * its current state after a failure.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 游戏资料数据错误监听类
 * 
 *
 */
class GameDetailErrorListener implements Response.ErrorListener {

	final GameDetailActivity activity;

	GameDetailErrorListener(GameDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
