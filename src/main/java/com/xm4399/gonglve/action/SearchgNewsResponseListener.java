/*
 * Handles an article search response: it unwraps the callback-wrapped JSON, records the total hit
 * count and appends the page to the result list. It then saves the keyword to search history and
 * reloads the history view. A response that parses to null hides the list and shows a "no
 * articles" dialog instead.
 */
package com.xm4399.gonglve.action;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.SearchResults;
import com.fenlatec.devtool.utils.json.JsonUtil;

/**
 * 搜索文章监听类
 * 
 *
 */
class SearchgNewsResponseListener implements
		Response.Listener<String> {

	final SearchgFragment fragment;
	private final String keyword;

	SearchgNewsResponseListener(SearchgFragment fragment, String keyword) {
		this.fragment = fragment;
		this.keyword = keyword;
	}

	@Override
	public void onResponse(String response) {
		// The JSON sits between the first "(" and the final character, so "cb({...})" yields
		// "{...}". With no "(", indexOf gives -1 and the slice starts at 0.
		SearchResults results = JsonUtil.fromJson(
				SearchResults.class,
				response.substring(response.indexOf("(") + 1,
						response.length() - 1));
		if (results != null) {
			try {
				fragment.mTotalNum = Integer.parseInt(results
						.getTotal());
			} catch (NumberFormatException e) {
				// On an unparsable total, mTotalNum keeps its earlier value and the footer check
				// below uses that.
				Log.d("TAG", "String转int类型出错");
			}
			if (fragment.mTotalNum > 0
					&& fragment.mResultNewsListView.getFooterViewsCount() == 0) {
				fragment.mResultNewsListView.addFooterView(
						fragment.mFooterView, null, false);
			}
			fragment.mNewContinueLoad = true;
			fragment.mNewsResultList.addAll(results.getData());
			fragment.mSeachResultNewsAdapter.notifyDataSetChanged();
			fragment.mSearchHistoryHelper.saveHistory(keyword,
					fragment.mySharedPreferences);

			// The old list is cleared and then replaced by a fresh read taken after the save
			// above. The history view is updated only when that read is non-empty.
			if (fragment.mHistoryRecords != null) {
				fragment.mHistoryRecords.clear();
			}
			fragment.mHistoryRecords = fragment.mSearchHistoryHelper
					.getHistory(fragment.mySharedPreferences);
			if (fragment.mHistoryRecords.size() != 0) {
				fragment.hisview.setRecords(fragment.mHistoryRecords);

			}

		} else {
			fragment.mResultNewsListView.setVisibility(View.GONE);
			AlertDialog.Builder builder = new AlertDialog.Builder(
					fragment.getActivity());
			builder.setMessage("未查到文章内容");
			builder.setTitle("搜索结果");
			builder.setNegativeButton("确定",
					new SearchNewsEmptyDialogListener(this));
			builder.create().show();
		}
	}
}
