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
        // Logging out blanks uid, access token and username, then posts 301103 on the default
        // EventBus. Otherwise login starts with a LoginResultHandler holding this listener.
        if (activity.mySharedPreferences.isLogin()) {
            com.f.a.b.a(activity, "menu_exit");
            activity.delete(activity);
            activity.mySharedPreferences.setLogin(false);
            activity.mySharedPreferences.setUid("");
            activity.mySharedPreferences.setAccessToken("");
            activity.mySharedPreferences.setUsername("");
            EventBus.getDefault().post(301103);
        } else {
            com.f.a.b.a(activity, "menu_login");
            activity.mOpeCenter = cn.m4399.operate.a_2.a();
            activity.mOpeCenter.a(activity, new LoginResultHandler(this));
        }
        // The popup closes in both branches.
        if (activity.navMoreWindow != null && activity.navMoreWindow.isShowing()) {
            activity.navMoreWindow.dismiss();
        }
    }

}
