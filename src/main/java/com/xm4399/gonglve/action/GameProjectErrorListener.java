/*
 * Logs a failed game project search with its message and stack trace under the tag "TAG"; the
 * search screen's lists and views stay as they were.
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;


class GameProjectErrorListener implements Response.ErrorListener {
    final SearchGuideAllActivity activity;

    GameProjectErrorListener(final SearchGuideAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", error.getMessage(), error);
    }
}
