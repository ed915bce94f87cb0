package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class ListNewsErrorListener implements Response.ErrorListener {
    final ListActivity activity;

    ListNewsErrorListener(ListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", error.getMessage(), error);
        activity.showProgressBar(false);
        activity.showNoWifi(true);
        // A failed further page gives its number back, so a later scroll asks for it again.
        if (activity.mLoadTag.equals("loadingMore")) {
            activity.pageNum--;
            activity.mContinueLoad = true;
        }
    }
}
