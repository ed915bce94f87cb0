package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class CollectionErrorListener implements Response.ErrorListener {
    final MyCollectionActivity activity;

    CollectionErrorListener(MyCollectionActivity a) {
        this.activity = a;
    }

    /**
     * Any error hides the progress bar and shows the no-network view.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", error.getMessage(), error);
        activity.showProgressBar(false);
        activity.showNoWifi(true);
        // A failed further page gives its number back, so a later scroll asks for it again.
        if (activity.mTag.equals("loadingMore")) {
            activity.pageNum--;
            activity.mContinueLoad = true;
        }
    }
}
