/*
 * On a failed banner request, calls loadImageData just as a successful banner response does, so
 * the load chain carries on without new banners.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BannersErrorListener implements Response.ErrorListener {
    final NewsChildIndexFragment owner;

    BannersErrorListener(NewsChildIndexFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        owner.loadImageData();
    }
}
