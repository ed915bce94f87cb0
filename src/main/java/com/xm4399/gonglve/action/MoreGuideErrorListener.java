package com.xm4399.gonglve.action;

import android.util.Log;

import com.a.a.aa;
import com.a.a.u_2;

import de.greenrobot.event.EventBus;

/**
 * Logs the failure and posts the shared "dataloadError" string, the same value the other
 * detail-page error listeners send.
 */
class MoreGuideErrorListener implements u_2{
    final GameDetailGuideFragment owner;

    MoreGuideErrorListener(GameDetailGuideFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(aa error) {
        Log.e("TAG",error.getMessage(),error);
        EventBus.getDefault().post("dataloadError");
    }
}
