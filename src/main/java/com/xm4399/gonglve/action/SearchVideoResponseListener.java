/*
 * Handles a video search response for SearchgFragment. It strips the callback wrapper, parses the
 * JSON, appends the results and enables paging. On success it also saves the keyword to search
 * history and redraws the history view. A null parse hides the list and shows a "no video content"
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
class SearchVideoResponseListener implements
		Response.Listener<String> {

	final SearchgFragment fragment;
	private final String keyword;

	SearchVideoResponseListener(SearchgFragment fragment, String keyword) {
		this.fragment = fragment;
		this.keyword = keyword;
	}

	@Override
	public void onResponse(String response) {
		// For example, "cb({...})" becomes "{...}", the text between the first "(" and the final
		// character.
		SearchResults results = JsonUtil.fromJson(
				SearchResults.class,
				response.substring(response.indexOf("(") + 1,
						response.length() - 1));
		if (results != null) {
			try {
				// If the total cannot be parsed, mTotalNum keeps its earlier value, which the
				// scroll listener then compares against.
				fragment.mTotalNum = Integer.parseInt(results
						.getTotal());
			} catch (NumberFormatException e) {
				Log.d("TAG", "String转int类型出错");
			}
			// The footer is added only when results exist and none is attached yet, so later pages
			// do not add duplicates.
			if (fragment.mTotalNum > 0
					&& fragment.mResultVideoListView
							.getFooterViewsCount() == 0) {
				fragment.mResultVideoListView.addFooterView(
						fragment.mFooterView, null, false);
			}
			// Re-arms VideoResultScrollListener so that it may fetch the next page.
			fragment.mVideoContinueLoad = true;
			fragment.mVideoResultList.addAll(results.getData());
			fragment.mSeachResultVideoAdapter.notifyDataSetChanged();
			// The keyword is saved only after a parsed response, so searches that fail or parse to
			// null stay out of history.
			fragment.mSearchHistoryHelper.saveHistory(keyword,
					fragment.mySharedPreferences);
			if (fragment.mHistoryRecords != null) {
				// The previous list is emptied before the field is replaced with the list freshly
				// read from preferences.
				fragment.mHistoryRecords.clear();
			}
			fragment.mHistoryRecords = fragment.mSearchHistoryHelper
					.getHistory(fragment.mySharedPreferences);
			// The view is updated only when the stored history is non-empty.
			if (fragment.mHistoryRecords.size() != 0) {
				fragment.hisview.setRecords(fragment.mHistoryRecords);
			}

		} else {
			fragment.mResultVideoListView.setVisibility(View.GONE);
			AlertDialog.Builder builder = new AlertDialog.Builder(
					fragment.getActivity());
			builder.setMessage("未查视频内容");
			builder.setTitle("搜索结果");
			builder.setNegativeButton("确定",
					new SearchVideoEmptyDialogListener(this));
			builder.create().show();
		}
	}
}
