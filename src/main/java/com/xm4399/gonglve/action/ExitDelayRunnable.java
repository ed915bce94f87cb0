package com.xm4399.gonglve.action;

import android.os.Handler;
import android.os.Looper;

/**
 * Makes the more button clickable again a moment after a touch closed the menu.
 */
class ExitDelayRunnable implements Runnable {
    final MainActivity activity;

    ExitDelayRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.moreBtn.setClickable(true);
            }
        }, 500L);
    }
}
