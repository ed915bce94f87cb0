/*
 * On a failed Volley request, logs the error, hides the fragment's progress bar and then shows its
 * no-network view.
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class UserSubscribeErrorListener implements Response.ErrorListener {
    final Guide_AllFragment fragment;

    UserSubscribeErrorListener(Guide_AllFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", error.getMessage(), error);
        this.fragment.showProgressBar(false);
        this.fragment.showNoWifi(true);
    }
}
