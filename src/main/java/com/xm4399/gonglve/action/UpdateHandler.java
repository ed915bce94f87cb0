/*
 * Handler that calls MainActivity.updateVersion for every message it receives, whatever its what
 * value; SplashWaitRunnable sends it message 100.
 */
package com.xm4399.gonglve.action;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
    final MainActivity activity;

    UpdateHandler(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.updateVersion();
        super.handleMessage(msg);
    }
}
