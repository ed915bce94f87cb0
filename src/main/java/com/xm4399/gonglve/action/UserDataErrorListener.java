/*
 * Handles a failed user-data request by logging it and posting the string "dataloadError" on the
 * default EventBus, so String-event subscribers learn that the load failed.
 */
package com.xm4399.gonglve.action;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import de.greenrobot.event.EventBus;

class UserDataErrorListener implements Response.ErrorListener {
    private final GameDetailGuideFragment fragment;

    UserDataErrorListener(final GameDetailGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", error.getMessage(), error);
        EventBus.getDefault().post("dataloadError");
    }
}
