/*
 * Applies a video page reply to VideoChildFragment. Page 1 replaces mList and later pages append.
 * The reply's count sets the total that the scroll listener compares against. After a success, it
 * reopens load-more, ends the indicator the current mTag started and sets mTag to "second", so a
 * later reply without a new tag ends no indicator.
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.VideoEntitys;
import com.fenlatec.devtool.utils.json.JsonUtil;

import org.json.JSONObject;

/**
 * 视频列表成功返回
 * 
 */
class VideoChildResponseListener implements
		Response.Listener<JSONObject> {

	final VideoChildFragment fragment;

	/**
	 * 1 marks a first-page load, which clears mList before adding; any other value appends.
	 */
	private final int loadType;

	VideoChildResponseListener(VideoChildFragment fragment, int loadType) {
		super();
		this.fragment = fragment;
		this.loadType = loadType;
	}

	@Override
	public void onResponse(JSONObject response) {
		VideoEntitys videoEntitys = JsonUtil
				.fromJson(VideoEntitys.class, response.toString());
		// Only code "100" fills the list; a null parse or any other code only ends the progress bar
		// or the refresh, and leaves every field, including mContinueLoad and mTag, unchanged.
		if (videoEntitys != null
				&& videoEntitys.getCode().equals("100")) {
			// An empty result resets paging to page 1, empties a first page and detaches the footer.
			if (videoEntitys.getResult().getCount().equals("0")) {
				fragment.pageNum = 1;
				if (loadType == 1 && fragment.mList != null) {
					fragment.mList.clear();
					fragment.mVideoAdapter.notifyDataSetChanged();
				}
				if (fragment.mListView.getRefreshableView()
						.getFooterViewsCount() != 1) {
					fragment.mListView.getRefreshableView()
							.removeFooterView(fragment.mFooterView);
				}
			} else {
				try {
					// The scroll listener stops asking once mList.size() equals this total; a
					// count that is not a number keeps the previous total.
					fragment.mVideoTotalCounter = Integer
							.parseInt(videoEntitys.getResult().getCount());
				} catch (NumberFormatException e) {
					Log.d("TAG", "字符串转化为数字出错");
				}
				if (loadType == 1) {
					if (fragment.mList != null) {
						fragment.mList.clear();
					}
				}
				fragment.mList.addAll(videoEntitys.getResult().getData());
				fragment.mVideoAdapter.notifyDataSetChanged();
				// A footer count of 1 is taken to mean the load-more footer is missing, so it is
				// added back unselectable, with its spinner and loading text reset from any
				// earlier all-shown state.
				if (fragment.mListView.getRefreshableView()
						.getFooterViewsCount() == 1) {
					fragment.mListView.getRefreshableView().addFooterView(
							fragment.mFooterView, null, false);
					fragment.mFooterPB.setVisibility(View.VISIBLE);
					fragment.mFooterPrompt.setText("正在加载中......");
				}
			}
			// Set only after a successful reply; the scroll listener cleared it before requesting,
			// so only one page request is in flight.
			fragment.mContinueLoad = true;
			if (fragment.mTag.equals("onreload")
					|| fragment.mTag.equals("first")) {
				fragment.showProgressBar(false); // 隐藏加载进度条
			}
			if (fragment.mTag.equals("refresh")) {
				fragment.mListView.onRefreshComplete();
			}
			fragment.mTag = "second";
		} else {
			if (fragment.mTag.equals("onreload")
					|| fragment.mTag.equals("first")) {
				fragment.showProgressBar(false); // 隐藏加载进度条
			}
			if (fragment.mTag.equals("refresh")) {
				fragment.mListView.onRefreshComplete();
			}
		}
	}

}
