package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;


class SearchVideoErrorListener implements Response.ErrorListener {
    final SearchInternalActivity activity;

    SearchVideoErrorListener(final SearchInternalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors are logged; nothing on screen changes.
        Log.e("TAG", error.getMessage(), error);
        // A failed further page gives its number back, so a later scroll asks for it again.
        if (activity.pageNum > 1) {
            activity.pageNum--;
        }
        activity.mVideoContinueLoad = true;
    }
}
