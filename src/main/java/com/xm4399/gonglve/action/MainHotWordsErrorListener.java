/*
 * Logs a failed hot-words request and then calls loadSearchHotWordData, the same final step
 * HotWordsResponseListener takes, so that step runs on both outcomes.
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class MainHotWordsErrorListener implements Response.ErrorListener {
    final MainActivity activity;

    MainHotWordsErrorListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", error.getMessage(), error);
        activity.loadSearchHotWordData();
    }
}
