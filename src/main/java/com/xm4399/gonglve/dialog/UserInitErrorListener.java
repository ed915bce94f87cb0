/*
 * Volley error callback for the user-init request that only logs the error under the tag TAG;
 * nothing is retried or shown to the user.
 */
package com.xm4399.gonglve.dialog;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class UserInitErrorListener implements Response.ErrorListener {
    final AlertPopup popup;

    UserInitErrorListener(AlertPopup popup) {
        this.popup = popup;
    }
    @Override
    public void onErrorResponse(VolleyError response) {
        Log.e("TAG", response.getMessage(), response);
    }
}
