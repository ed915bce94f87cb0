/*
 * DataSource handed to LoginAction by OperateSdk.login, carrying the SDK instance and the caller's
 * LoginCallback together.
 */
package cn.m4399.operate;

import cn.m4399.common.controller.presenter.DataSource;
import cn.m4399.operate.data.UserInfo;

class AuthCallback implements DataSource<UserInfo> {

    final OperateSdk manager;

    final LoginCallback callback;

    AuthCallback(OperateSdk m, LoginCallback c) {
        manager = m;
        callback = c;
    }
}
