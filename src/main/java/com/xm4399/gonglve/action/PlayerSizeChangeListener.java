/*
 * Turns each viewport change into a message for mUiHandler. The scale is 2 when the new t is
 * smaller than oldt and 1 otherwise.
 */
package com.xm4399.gonglve.action;

import android.os.Message;

import com.xm4399.gonglve.view.OnViewportChangedListener;

class PlayerSizeChangeListener implements OnViewportChangedListener {

    final VideoDetailActivity activity;

    PlayerSizeChangeListener(VideoDetailActivity a){
        activity = a;
    }

    @Override
    public void onViewportChanged(int l, int t, int oldl, int oldt) {

        int scale=1;
        // For example, t=80 with oldt=200 gives 2, while t=200 with oldt=80, or equal values, give
        // 1.
        if (t<oldt)
            scale=2;
        else
            scale=1;

        Message msg = new Message();
        // mUiHandler receives what=1 with the scale in arg1.
        msg.what=1;
        msg.arg1=scale;
        activity.mUiHandler.sendMessage(msg);

    }
}
