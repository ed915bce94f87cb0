package com.xm4399.gonglve.action;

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
        try {
            Thread.sleep(500L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        activity.moreBtn.setClickable(true);
    }
}
