/*
 * Volley error callback bound to a GameDetailGuideFragment that does nothing on failure, so an
 * error leaves the fragment's state exactly as it was.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.android.volley.VolleyError;


class EmptyErrorListener implements Response.ErrorListener{
    final GameDetailGuideFragment owner;

    EmptyErrorListener(GameDetailGuideFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
