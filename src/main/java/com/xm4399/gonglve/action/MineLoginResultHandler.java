package com.xm4399.gonglve.action;

import com.xm4399.gonglve.util.CommonUtils;
import de.greenrobot.event.EventBus;

/**
 * 类描述：用于写MineFragment中登陆逻辑用到的
 */
class MineLoginResultHandler implements cn.m4399.operate.d {
    final MineFragment fragment;

    MineLoginResultHandler(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    /**
     * The success codes are the same as in LoginResultHandler: 0, 256, 257 and 258. Other codes
     * show the message with a login-failed suffix.
     */
    @Override
    public void a(cn.m4399.common.b.a_2 result, cn.m4399.operate.b.a_2 ui) {
        int code = result.a();
        String message = result.b();
        if (code == 0 || code == 256 || code == 257 || code == 258) {
            fragment.mUserName.setText(ui.b());
            fragment.mySharedPreferences.setUid(ui.a());
            fragment.mySharedPreferences.setAccessToken(ui.d());
            fragment.mySharedPreferences.setLogin(true);
            fragment.mySharedPreferences.setNick(ui.c());
            // The uid is read back from preferences, so this line must follow setUid above.
            fragment.mImageHelper.displayImage("http://avatar.example/" + fragment.mySharedPreferences.getUid() + "/middle", fragment.mImgLogin, 120, 0);
            EventBus.getDefault().post(301301);
            fragment.getUserInfo(ui);
        } else {
            CommonUtils.showToast(fragment.getActivity(), message + "，登录失败");
        }
    }
}
