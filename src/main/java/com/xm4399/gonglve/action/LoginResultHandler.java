/*
 * Handles the menu login result. Result code 0, 256, 257 or 258 stores the uid, access token,
 * login flag and nickname in the activity's preferences, posts event 301301 on the default
 * EventBus and calls getUserInfo. Other codes show the returned message in a failure toast.
 */
package com.xm4399.gonglve.action;

import com.xm4399.gonglve.util.CommonUtils;
import de.greenrobot.event.EventBus;

/**
 * 类描述：MainActivity中菜单栏登陆中用到的
 */
class LoginResultHandler implements cn.m4399.operate.LoginCallback {
    final MenuLoginClickListener listener;

    LoginResultHandler(MenuLoginClickListener menuLoginClickListener) {
        this.listener = menuLoginClickListener;
    }

    @Override
    public void onResult(cn.m4399.common.api.ApiResult result, cn.m4399.operate.data.UserInfo ui) {
        int code = result.getCode();
        String message = result.getMessage();
        if (code == 0 || code == 256 || code == 257 || code == 258) {
            // Preferences are written first, so the uid and token are stored before the event is
            // posted and getUserInfo runs.
            listener.activity.mySharedPreferences.setUserUid(ui.getUid());
            listener.activity.mySharedPreferences.setUserAccessToken(ui.getAccessToken());
            listener.activity.mySharedPreferences.setUserLoginState(true);
            listener.activity.mySharedPreferences.setUserName(ui.getNick());
            EventBus.getDefault().post(301301);
            listener.activity.getUserInfo();

        } else {
            CommonUtils.showToast(listener.activity, message + "，登录失败");
        }
    }
}
