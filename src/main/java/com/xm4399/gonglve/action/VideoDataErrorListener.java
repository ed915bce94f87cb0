package com.xm4399.gonglve.action;

import android.util.Log;

import de.greenrobot.event.EventBus;

/**
 * Logs and posts the "dataloadError" event. videoDataLoadComplete is not set on this path.
 */
class VideoDataErrorListener implements com.a.a.u_2 {
    private final GameDetailGuideFragment fragment;

    VideoDataErrorListener(GameDetailGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.a.a.aa error) {
        Log.e("TAG", error.getMessage(), error);
        EventBus.getDefault().post("dataloadError");
    }
}
