/*
 * Parses a video search response for SearchInternalActivity and appends its results. The body is
 * wrapped in a callback, so the text between the first "(" and the final character is passed to
 * JsonUtil. On success it records the total, adds a non-selectable footer once, re-enables paging
 * and refreshes the adapter. On a null parse it hides the list and shows a "no video content"
 * dialog.
 */
package com.xm4399.gonglve.action;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.SearchResults;
import com.fenlatec.devtool.utils.json.JsonUtil;

/**
 * 搜索视频结果监听类
 * 
 *
 */
class SearchInternalVideoListener implements
		Response.Listener<String> {

	final SearchInternalActivity activity;

	SearchInternalVideoListener(SearchInternalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		// For example, "cb({...})" becomes "{...}". With no "(", indexOf gives -1, so only the
		// last character is cut.
		SearchResults results = JsonUtil.fromJson(
				SearchResults.class,
				response.substring(response.indexOf("(") + 1,
						response.length() - 1));
		if (results != null) {
			try {
				// A total that cannot be parsed, including null, leaves mTotalNum at its previous
				// value.
				activity.mTotalNum = Integer.parseInt(results.getTotal());
			} catch (NumberFormatException e) {
				Log.d("TAG", "String转int类型出错");
			}
			// The footer-count check stops a second footer from being stacked when each later page
			// arrives.
			if (activity.mTotalNum > 0
					&& activity.mResultVideoListView.getFooterViewsCount() == 0) {
				activity.mResultVideoListView.addFooterView(
						activity.mFooterView, null, false);
			}
			// Setting this back to true lets the next scroll to the bottom request another page.
			activity.mVideoContinueLoad = true;
			activity.mVideoResultList.addAll(results.getData());
			activity.mSeachResultVideoAdapter.notifyDataSetChanged();
			activity.mResultVideoListView.setVisibility(View.VISIBLE);
		} else {
			activity.mResultVideoListView.setVisibility(View.GONE);
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage("未查视频内容");
			builder.setTitle("搜索结果");
			builder.setNegativeButton("确定",
					new VideoEmptyDialogListener(this));
			builder.create().show();
		}
	}

}
