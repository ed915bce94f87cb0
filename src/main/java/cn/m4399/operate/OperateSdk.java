/*
 * Process-wide SDK entry point. init stores the LoginConfig, prepares SdkContext and resources,
 * then fetches the remote init config. login records the caller's callback and activity in
 * SdkContext, then either opens the host activity directly when offline or starts a LoginAction.
 * init must run before login, since the web login path reads getConfig, which is null until then.
 */
package cn.m4399.operate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.m4399.common.util.NetUtil;
import cn.m4399.common.util.ResourceUtil;
import cn.m4399.operate.action.LoginAction;
import cn.m4399.operate.controller.FragmentSchema;
import cn.m4399.operate.controller.OpeHostActivity;
import cn.m4399.operate.data.SdkContext;

public class OperateSdk {

    private static OperateSdk instance;

    private LoginConfig config;

    public static OperateSdk getInstance() {
        // Lazily created under a class lock, so concurrent first calls share one instance.
        synchronized (OperateSdk.class) {
            if (null == instance) {
                instance = new OperateSdk();
            }
        }

        return instance;
    }

    private OperateSdk() {
    }

    private void startHostActivity(Activity activity) {
        final Intent intent = new Intent(activity, OpeHostActivity.class);
        final Bundle bundle = new Bundle();
        // fragment schema
        bundle.putSerializable("schema",
                new FragmentSchema(4));
        bundle.putInt("CALLBACK_TYPE", 256);

        intent.putExtras(bundle);

        activity.startActivity(intent);
    }

    public void login(Activity host, LoginCallback callback) {
        // Stored before branching so both the offline screen and the login actions can reach the
        // callback and activity through SdkContext.
        SdkContext.getInstance().setLoginCallback(callback);
        SdkContext.getInstance().setActivity(host);
        if (!NetUtil.isNetworkConnected()) {
            startHostActivity(host);
        } else {
            new LoginAction(host, new AuthCallback(this, callback)).start();
        }
    }

    public void init(Context context, LoginConfig config) {
        this.config = config;
        SdkContext.getInstance().init(context);
        ResourceUtil.init(context);
        // fetch the initialize config
        SdkContext.getInstance().getInitConfig()
                .fetchConfig(new LoginManagerCallback(this));
    }

    public final LoginConfig getConfig() {
        return config;
    }

}
