package com.xm4399.gonglve.action;

import android.util.Log;

import de.greenrobot.event.EventBus;

/**
 * Logs and posts the "dataloadError" event. userDataLoadComplete is not set on this path.
 */
class UserDataErrorListener implements com.a.a.u_2 {
    private final GameDetailGuideFragment fragment;

    UserDataErrorListener(final GameDetailGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.a.a.aa error) {
        Log.e("TAG", error.getMessage(), error);
        EventBus.getDefault().post("dataloadError");
    }
}
