/*
 * After a two-second pause, polls StoragePaths.networkType once a second and sends message 100 to
 * updateHandler when it reads 1. Setting running to false from another thread also ends the loop
 * and still sends the message.
 */
package com.xm4399.gonglve.action;

import com.xm4399.gonglve.util.StoragePaths;

class SplashWaitRunnable implements Runnable {
    boolean running;
    final MainActivity activity;

    SplashWaitRunnable(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        running = true;
        try {
            Thread.sleep(2000L);
            // wait until the network state becomes WIFI
            while (running) {
                if (StoragePaths.networkType == 1) {
                    running = false;
                }
                Thread.sleep(1000L);
            }
            activity.updateHandler.sendEmptyMessage(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
