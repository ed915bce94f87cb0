/*
 * Receives the operate SDK login result for a ConfirmClickListener. On success it stores uid,
 * access token, login state and nickname in the popup's preferences, posts an EventBus notice and
 * calls initUser; otherwise it shows the SDK message with a failure suffix.
 */
package com.xm4399.gonglve.dialog;

import com.xm4399.gonglve.util.CommonUtils;

import de.greenrobot.event.EventBus;

class LoginListener implements cn.m4399.operate.LoginCallback {
    final ConfirmClickListener clickListener;

    LoginListener(ConfirmClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /* 返回用户信息 */
    @Override
    public void onResult(cn.m4399.common.api.ApiResult result, cn.m4399.operate.data.UserInfo user) {

        int resultCode = result.getCode();
        String message = result.getMessage();
        // The four listed codes all take the success path; every other code goes to default.
        switch (resultCode) {
            case 0:
            case 256:
            case 257:
            case 258:
                clickListener.popup.userInfo.setUserUid(user.getUid());
                clickListener.popup.userInfo.setUserAccessToken(user.getAccessToken());
                clickListener.popup.userInfo.setUserLoginState(true);
                clickListener.popup.userInfo.setUserName(user.getNick());
                EventBus.getDefault().post(301301);// 发送登录成功通知
                clickListener.popup.initUser(user);
                break;
            default:
                CommonUtils.showToast(clickListener.popup.context, message + "，登录失败");
                break;
        }

    }

}
