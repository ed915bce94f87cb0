/*
 * Runs the timed dismissal: closes the current progress dialog, then fires the pending callback
 * once and clears it.
 */
package cn.m4399.common.controller.dialog;

final class DismissTask implements Runnable {
    @Override
    public void run() {
        ProgressDialog.dismissCurrent();
        if (ProgressDialog.callback != null) {
            ProgressDialog.callback.onDismiss();
            ProgressDialog.callback = null;
        }
    }
};
