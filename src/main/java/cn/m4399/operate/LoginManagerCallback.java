/*
 * InitListener that OperateSdk.init passes to fetchConfig; its onComplete does nothing.
 */
package cn.m4399.operate;

import cn.m4399.operate.data.InitListener;

class LoginManagerCallback implements InitListener {

    final OperateSdk manager;

    LoginManagerCallback(OperateSdk m) {
        manager = m;
    }

    @Override
    public void onComplete() {
    }
}
