/*
 * Error callback for the favourite-delete request that does nothing, leaving the selection, the
 * list and strIDs as they were.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CollectionDeleteErrorListener implements Response.ErrorListener {
    final CollectionDeleteClickListener listener;

    CollectionDeleteErrorListener(CollectionDeleteClickListener collectionDeleteClickListener) {
        this.listener = collectionDeleteClickListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
