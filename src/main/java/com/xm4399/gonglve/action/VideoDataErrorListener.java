/*
 * Handles a failed video-data request by logging it and posting the string "dataloadError" on the
 * default EventBus, the same event the user-data failure posts.
 */
package com.xm4399.gonglve.action;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import de.greenrobot.event.EventBus;

class VideoDataErrorListener implements Response.ErrorListener {
    private final GameDetailGuideFragment fragment;

    VideoDataErrorListener(GameDetailGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", error.getMessage(), error);
        EventBus.getDefault().post("dataloadError");
    }
}
