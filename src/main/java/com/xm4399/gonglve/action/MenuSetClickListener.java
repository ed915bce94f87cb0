/*
 * Starts SetActivity from the menu, then dismisses navMoreWindow. The null and isShowing checks
 * make the dismiss a no-op when the popup was never built or is already closed.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.view.View;

class MenuSetClickListener implements View.OnClickListener {
    final MainActivity activity;

    MenuSetClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(activity, SetActivity.class));
        if (this.activity.navMoreWindow != null && this.activity.navMoreWindow.isShowing()) {
            this.activity.navMoreWindow.dismiss();
        }
    }
}
