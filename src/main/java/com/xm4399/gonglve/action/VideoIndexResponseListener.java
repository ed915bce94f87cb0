/*
 * Applies a video page reply to the home page fragment. loadType 1 replaces mList and any other
 * value appends. The reply's count sets mVideoTotalCounter, which the scroll listener uses to tell
 * when all items are shown. A successful reply also reopens load-more for the next page.
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.VideoEntitys;
import com.fenlatec.devtool.utils.json.JsonUtil;

import org.json.JSONObject;

/**
 * 获取视频数据成功
 * 
 */
class VideoIndexResponseListener implements
		Response.Listener<JSONObject> {

	final VideoChildIndexFragment fragment;

	private final int loadType;

	VideoIndexResponseListener(VideoChildIndexFragment fragment, int loadType) {
		super();
		this.fragment = fragment;
		this.loadType = loadType;
	}

	@Override
	public void onResponse(JSONObject response) {
		VideoEntitys videoEntitys = JsonUtil
				.fromJson(VideoEntitys.class, response.toString());
		// Only code "100" fills the list; otherwise mContinueLoad stays as it is. Every answer ends
		// the progress bar or the refresh.
		if (videoEntitys != null
				&& videoEntitys.getCode().equals("100")) {
			// An empty result resets paging and detaches the footer. mTag is never changed.
			if (videoEntitys.getResult().getCount().equals("0")) { // 如果没有数据
				fragment.pageNum = 1;
				// Only a first-page reply empties the list; an empty later page keeps the rows
				// already shown.
				if (loadType == 1 && fragment.mList != null) {
					fragment.mList.clear();
					fragment.mVideoAdapter.notifyDataSetChanged();
				}
				if (fragment.mListView.getRefreshableView()
						.getFooterViewsCount() != 1) {
					fragment.mListView.getRefreshableView()
							.removeFooterView(fragment.mFooterView);
				}
			} else { // 如果有数据
				try {
					// A reply count of "42" sets 42, so scrolling stops requesting once mList
					// holds 42 items; a count that is not a number keeps the earlier total.
					fragment.mVideoTotalCounter = Integer
							.parseInt(videoEntitys.getResult().getCount());
				} catch (NumberFormatException e) {
					Log.d("TAG", "字符串转化为数字出错");
				}
				if (loadType == 1) {
					if (fragment.mList != null) { // 如果要加载第一页，则先清空列表
						fragment.mList.clear();
					}
				}
				fragment.mList.addAll(videoEntitys.getResult().getData());
				// A footer count of 1 is taken to mean the load-more footer is absent, so it is
				// attached again unselectable, with its spinner and text reset from any earlier
				// all-shown state.
				if (fragment.mListView.getRefreshableView()
						.getFooterViewsCount() == 1) {
					fragment.mListView.getRefreshableView().addFooterView(
							fragment.mFooterView, null, false);
					fragment.mFooterPB.setVisibility(View.VISIBLE);
					fragment.mFooterPrompt.setText("正在加载中......");
				}
				fragment.mVideoAdapter.notifyDataSetChanged();
			}
			fragment.mContinueLoad = true;
		}
		if (fragment.mTag.equals("refresh")) { // 如果是下拉刷新则停止刷新动画
			fragment.mListView.onRefreshComplete();
		}
		if (fragment.mTag.equals("first")
				|| fragment.mTag.equals("onreload")) {
			fragment.showProgressBar(false); // 隐藏加载进度条
		}
	}

}
