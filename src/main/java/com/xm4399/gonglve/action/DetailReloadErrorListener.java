package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DetailReloadErrorListener implements Response.ErrorListener {
    final NewsDetailActivity owner;

    DetailReloadErrorListener(NewsDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // A reload failure shows the no-network view without logging.
        owner.showProgressBar(false);
        owner.showNoWifi(true);
        // A failed further page gives its number back, so a later scroll asks for it again.
        if (owner.mTag.equals("loadingMore")) {
            owner.pageNum--;
            owner.mContinueLoad = true;
        }

    }
}
