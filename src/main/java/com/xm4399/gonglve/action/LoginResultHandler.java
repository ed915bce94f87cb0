package com.xm4399.gonglve.action;

import com.xm4399.gonglve.util.CommonUtils;
import de.greenrobot.event.EventBus;

/**
 * 类描述：MainActivity中菜单栏登陆中用到的
 */
class LoginResultHandler implements cn.m4399.operate.d {
    final MenuLoginClickListener listener;

    LoginResultHandler(MenuLoginClickListener menuLoginClickListener) {
        this.listener = menuLoginClickListener;
    }

    /**
     * Codes 0, 256, 257 and 258 all count as success. Any other code shows the returned message
     * with a login-failed suffix.
     */
    @Override
    public void a(cn.m4399.common.b.a_2 result, cn.m4399.operate.b.a_2 ui) {
        int code = result.a();
        String message = result.b();
        if (code == 0 || code == 256 || code == 257 || code == 258) {
            // Preferences are written before the event is posted, so subscribers that read them
            // see the new login.
            listener.activity.mySharedPreferences.setUid(ui.a());
            listener.activity.mySharedPreferences.setAccessToken(ui.d());
            listener.activity.mySharedPreferences.setLogin(true);
            listener.activity.mySharedPreferences.setNick(ui.c());
            EventBus.getDefault().post(301301);
            listener.activity.getUserInfo();

        } else {
            CommonUtils.showToast(listener.activity, message + "，登录失败");
        }
    }
}
