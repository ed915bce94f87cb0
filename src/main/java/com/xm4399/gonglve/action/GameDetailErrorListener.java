package com.xm4399.gonglve.action;

/**
 * 游戏资料数据错误监听类
 * 
 *
 */
class GameDetailErrorListener implements com.a.a.u_2 {

	final GameDetailActivity activity;

	GameDetailErrorListener(GameDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Errors are discarded and the activity is not notified.
	 */
	@Override
	public void a(com.a.a.aa error) {
	}
}
