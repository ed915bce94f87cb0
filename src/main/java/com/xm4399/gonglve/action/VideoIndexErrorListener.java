package com.xm4399.gonglve.action;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm4399.gonglve.util.CommonUtils;

/**
 * 视频首页返回错误监听器
 * 
 */
class VideoIndexErrorListener implements Response.ErrorListener {

	final VideoChildIndexFragment fragment;

	VideoIndexErrorListener(VideoChildIndexFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("TAG", error.getMessage(), error);
		// Only first loads and reloads switch to the no-network view.
		if (fragment.mTag.equals("first") || fragment.mTag.equals("onreload")) {
			fragment.showProgressBar(false); // 隐藏加载进度条
			fragment.showNoWifi(true); // 显示没有网络界面
		}
		// Pull-down failures show a toast. A failed further page gives its number back, so a later
		// scroll asks for it again.
		if (fragment.mTag.equals("refresh")) {
			fragment.mListView.onRefreshComplete(); // 停止刷新动画
			CommonUtils.showToast(fragment.getActivity(), "网络不给力，请检查网络设置!");
		}
		if (fragment.mTag.equals("loadingMore")) {
			fragment.pageNum--;
			fragment.mContinueLoad = true;
		}
	}

}
