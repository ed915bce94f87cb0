package cn.m4399.operate;

import cn.m4399.common.controller.Schema;
import cn.m4399.operate.data.UserInfo;

class AuthCallback implements Schema<UserInfo> {

    final OperateSdk manager;

    final LoginCallback callback;

    AuthCallback(OperateSdk m, LoginCallback c) {
        manager = m;
        callback = c;
    }
}
