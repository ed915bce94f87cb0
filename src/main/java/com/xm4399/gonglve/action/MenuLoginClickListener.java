/*
 * Toggles login from the menu. A logged-in user is logged out by clearing the stored state and
 * posting an EventBus event; otherwise the operate SDK login starts with a LoginResultHandler. In
 * both cases an open navMoreWindow is then dismissed.
 */
package com.xm4399.gonglve.action;

import android.view.View;

import de.greenrobot.event.EventBus;

class MenuLoginClickListener implements View.OnClickListener {
    final MainActivity activity;

    MenuLoginClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mySharedPreferences.isUserLoginState()) {
            com.f.a.b.a(activity, "menu_exit");
            activity.delete(activity);
            // Logout clears the login flag and blanks the uid, access token and name in
            // preferences, the same values the request classes read for their form fields.
            activity.mySharedPreferences.setUserLoginState(false);
            activity.mySharedPreferences.setUserUid("");
            activity.mySharedPreferences.setUserAccessToken("");
            activity.mySharedPreferences.setUserName("");
            EventBus.getDefault().post(301103);
        } else {
            com.f.a.b.a(activity, "menu_login");
            activity.mOpeCenter = cn.m4399.operate.OperateSdk.getInstance();
            activity.mOpeCenter.login(activity, new LoginResultHandler(this));
        }
        if (activity.navMoreWindow != null && activity.navMoreWindow.isShowing()) {
            activity.navMoreWindow.dismiss();
        }
    }

}
