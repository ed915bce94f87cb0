/*
 * On a failed request, goes straight on to loading page 1 of the index news list.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NewsReloadErrorListener implements Response.ErrorListener {
    final NewsChildIndexFragment owner;

    NewsReloadErrorListener(NewsChildIndexFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        owner.loadNewsData(1);
    }
}
