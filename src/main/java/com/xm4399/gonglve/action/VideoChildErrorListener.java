package com.xm4399.gonglve.action;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm4399.gonglve.util.CommonUtils;

/**
 * 视频列表返回错误
 * 
 */
class VideoChildErrorListener implements Response.ErrorListener {

	final VideoChildFragment fragment;

	VideoChildErrorListener(VideoChildFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("TAG", error.getMessage(), error);
		// Only first loads and reloads switch to the no-network view.
		if (fragment.mTag.equals("onreload") || fragment.mTag.equals("first")) {
			fragment.showProgressBar(false);
			fragment.showNoWifi(true);
		}
		// Pull-down failures show a toast. A failed further page gives its number back, so a later
		// scroll asks for it again.
		if (fragment.mTag.equals("refresh")) {
			fragment.mListView.onRefreshComplete();
			CommonUtils.showToast(fragment.getActivity(),
					"网络不给力，请检查网络设置!");
		}
		if (fragment.mTag.equals("loadingMore")) {
			fragment.pageNum--;
			fragment.mContinueLoad = true;
		}
	}

}
