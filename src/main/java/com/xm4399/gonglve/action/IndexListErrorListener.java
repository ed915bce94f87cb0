/*
 * Handles a failed index news-list request according to mTag, which names what started it. On the
 * first load, the entry animation still runs, and the no-network view appears only when no
 * hot-news JSON is cached. A pull-to-refresh is ended with a toast. An explicit reload hides the
 * progress bar and shows the no-network view.
 */
package com.xm4399.gonglve.action;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm4399.gonglve.util.CommonUtils;

class IndexListErrorListener implements Response.ErrorListener {
    final NewsChildIndexFragment owner;

    IndexListErrorListener(NewsChildIndexFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("TAG", volleyError.getMessage(), volleyError);
        if (owner.mTag.equals("first")) {
            owner.initAnimationView();
            // An empty cached string means no earlier list response was stored by
            // IndexListLoadListener, which is the only case where the first load shows the
            // no-network view.
            if (owner.mySharedPreferences.getNewsHotnews().equals("")) {
                owner.showProgressBar(false);
                owner.showNoWifi(true);
            }
        } else {
            // A failed "loadingMore" request gives its page number back and sets mContinueLoad back
            // to true, so a later scroll asks for the same page again.
            if (owner.mTag.equals("loadingMore")) {
                owner.pageNum--;
                owner.mContinueLoad = true;
            }
            if (owner.mTag.equals("refresh")) {
                owner.mListView.onRefreshComplete();
                CommonUtils.showToast(owner.getActivity(), "网络不给力，请检查网络设置!");
            }
            if (owner.mTag.equals("onreload")) {
                owner.showProgressBar(false);
                owner.showNoWifi(true);
            }
        }
    }
}
