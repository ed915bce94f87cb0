/*
 * Handles one page of news search results, which arrive wrapped in a callback call. It strips the
 * wrapper and parses the rest as SearchResults. On success it stores the total, adds the loading
 * footer once, appends the page, reopens paging and shows the list. On a failed parse it hides the
 * list and shows a dialog whose one button only closes it.
 */
package com.xm4399.gonglve.action;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.SearchResults;
import com.fenlatec.devtool.utils.json.JsonUtil;

class SearchNewsResponseListener implements Response.Listener<String> {
    final SearchInternalActivity activity;

    SearchNewsResponseListener(final SearchInternalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String json) {
        // Keeps the text after the first opening parenthesis and drops the last character; for
        // example, cb({...}) becomes {...}. With no parenthesis, indexOf gives -1, so the cut
        // starts at 0.
        SearchResults jsonp = JsonUtil.fromJson(SearchResults.class, json.substring(json.indexOf("(") + 1, json.length() - 1));
        if (jsonp != null) {
            try {
                // A total that is not a number is logged, and mTotalNum keeps its earlier value.
                activity.mTotalNum = Integer.parseInt(jsonp.getTotal());
            } catch (NumberFormatException e) {
                Log.d("TAG", "String转int类型出错");
            }

            // The footer-count check stops later pages from adding a second footer.
            if (activity.mTotalNum > 0 && activity.mResultNewsListView.getFooterViewsCount() == 0)
                activity.mResultNewsListView.addFooterView(activity.mFooterView, null, false);
            activity.mNewContinueLoad = true;
            activity.mNewsResultList.addAll(jsonp.getData());
            activity.mSeachResultNewsAdapter.notifyDataSetChanged();
            activity.mResultNewsListView.setVisibility(View.VISIBLE);
        } else {
            activity.mResultNewsListView.setVisibility(View.GONE);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("未查到文章内容");
            builder.setTitle("搜索结果");
            builder.setNegativeButton("确定", new SearchNoResultDialogListener(this));
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }
}
