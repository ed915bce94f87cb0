/*
 * Handles a failed news-list request on a news channel page according to mTag. On the first load
 * or a reload, it hides the progress bar and shows the no-network view. A pull-to-refresh is ended
 * with a toast, and a failed further page is handled below.
 */
package com.xm4399.gonglve.action;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm4399.gonglve.util.CommonUtils;

class NewsListErrorListener implements Response.ErrorListener {
    final NewsChildFragment owner;

    NewsListErrorListener(NewsChildFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("TAG", volleyError.getMessage(), volleyError);
        if (owner.mTag.equals("onreload")||owner.mTag.equals("first")) {
            owner.showProgressBar(false);
            owner.showNoWifi(true);
        }
        //下拉刷新
        if (owner.mTag.equals("refresh")) {
            owner.mListView.onRefreshComplete();
            CommonUtils.showToast(owner.getActivity(), "网络不给力，请检查网络设置!");
        }
        // A failed further page gives its number back, so a later scroll asks for it again.
        if (owner.mTag.equals("loadingMore")) {
            owner.pageNum--;
            owner.mContinueLoad = true;
        }

    }
}
