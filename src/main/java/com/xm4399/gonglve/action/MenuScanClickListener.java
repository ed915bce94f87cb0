/*
 * Opens ScanningActivity from the menu and then dismisses navMoreWindow if it exists and is
 * showing, so the popup is closed behind the new screen.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.view.View;

class MenuScanClickListener implements View.OnClickListener {
    final MainActivity activity;

    MenuScanClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        com.f.a.b.a(activity, "menu_scan");
        activity.startActivity(new Intent(activity, ScanningActivity.class));
        if (this.activity.navMoreWindow != null && this.activity.navMoreWindow.isShowing()) {
            this.activity.navMoreWindow.dismiss();
        }
    }

}
