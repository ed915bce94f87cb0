/*
 * Passes the outcome of the gbox token login to the login callback stored in SdkContext,
 * unchanged.
 */
package cn.m4399.operate.controller.fragment;

import cn.m4399.common.api.ApiResult;
import cn.m4399.operate.LoginCallback;
import cn.m4399.operate.data.SdkContext;
import cn.m4399.operate.data.UserInfo;
import cn.m4399.operate.sso.token.SsoCallback;

class GboxOauthCallback implements SsoCallback {

    final GboxOauthFragment fragment;

    GboxOauthCallback(GboxOauthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ApiResult result, UserInfo uinfo) {
        // The result to caller of [OperateSdk.login].
        LoginCallback callback = SdkContext.getInstance().getLoginCallback();
        // The callback is looked up when the result arrives, not when this object is built, and if
        // none is stored the result is dropped.
        if (null != callback) {
            callback.onResult(result, uinfo);
        }
    }
}
