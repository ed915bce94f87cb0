/*
 * Opens the main menu by calling initmPopupWindowView and only then showing navMoreWindow as a
 * dropdown directly below the clicked view, with no offset.
 */
package com.xm4399.gonglve.action;

import android.view.View;

class MenuButtonClickListener implements View.OnClickListener {
    final MainActivity activity;

    MenuButtonClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        com.f.a.b.a(activity, "menu_button");
        activity.initmPopupWindowView();
        activity.navMoreWindow.showAsDropDown(v, 0, 0);
    }
}
