/*
 * Handles the login result for MineFragment. Result code 0, 256, 257 or 258 shows the username,
 * stores the uid, access token, login flag and nickname, loads the avatar for the stored uid,
 * posts event 301301 and passes the UserInfo to getUserInfo. Other codes show a failure toast.
 */
package com.xm4399.gonglve.action;

import com.xm4399.gonglve.util.CommonUtils;
import de.greenrobot.event.EventBus;

/**
 * 类描述：用于写MineFragment中登陆逻辑用到的
 */
class MineLoginResultHandler implements cn.m4399.operate.LoginCallback {
    final MineFragment fragment;

    MineLoginResultHandler(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onResult(cn.m4399.common.api.ApiResult result, cn.m4399.operate.data.UserInfo ui) {
        int code = result.getCode();
        String message = result.getMessage();
        if (code == 0 || code == 256 || code == 257 || code == 258) {
            fragment.mUserName.setText(ui.getUsername());
            fragment.mySharedPreferences.setUserUid(ui.getUid());
            fragment.mySharedPreferences.setUserAccessToken(ui.getAccessToken());
            fragment.mySharedPreferences.setUserLoginState(true);
            fragment.mySharedPreferences.setUserName(ui.getNick());
            // The avatar path uses the uid read back from preferences, so the uid must be saved
            // before this line.
            fragment.mImageHelper.display("http://avatar.example/" + fragment.mySharedPreferences.getUserUid() + "/middle", fragment.mImgLogin, 120, 0);
            EventBus.getDefault().post(301301);
            fragment.getUserInfo(ui);
        } else {
            CommonUtils.showToast(fragment.getActivity(), message + "，登录失败");
        }
    }
}
