package com.xm4399.gonglve.dialog;

import com.xm4399.gonglve.util.CommonUtils;

import de.greenrobot.event.EventBus;

class LoginListener implements cn.m4399.operate.d {
    final ConfirmClickListener clickListener;

    LoginListener(ConfirmClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /* 返回用户信息 */
    @Override
    public void a(cn.m4399.common.b.a_2 result, cn.m4399.operate.b.a_2 user) {

        int resultCode = result.a();
        String message = result.b();
        switch (resultCode) {
            case 0:
            case 256:
            case 257:
            case 258:
                clickListener.popup.userInfo.setUserUid(user.a());
                clickListener.popup.userInfo.setUserAccessToken(user.d());
                clickListener.popup.userInfo.setUserLoginState(true);
                clickListener.popup.userInfo.setUserName(user.c());
                EventBus.getDefault().post(301301);// 发送登录成功通知
                clickListener.popup.initUser(user);
                break;
            default:
                CommonUtils.showToast(clickListener.popup.context, message + "，登录失败");
                break;
        }

    }

}
