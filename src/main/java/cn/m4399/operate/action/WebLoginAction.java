/*
 * Dispatcher that fills the init config's login URL template and opens OpeHostActivity with
 * FragmentSchema(1) and that URL under "login_url". It reads the activity stored by
 * OperateSdk.login and the client id from OperateSdk's config, so both init and login must have
 * run first.
 */
package cn.m4399.operate.action;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.m4399.common.controller.presenter.ActionDispatcher;
import cn.m4399.common.controller.presenter.BasePresenter;
import cn.m4399.common.controller.presenter.DataSource;
import cn.m4399.operate.OperateSdk;
import cn.m4399.operate.controller.FragmentSchema;
import cn.m4399.operate.controller.OpeHostActivity;
import cn.m4399.operate.data.InitConfig;
import cn.m4399.operate.data.SdkContext;
import cn.m4399.operate.data.UserInfo;

public class WebLoginAction implements ActionDispatcher<UserInfo> {

    private String buildLoginUrl() {
        final InitConfig initConfig = SdkContext.getInstance().getInitConfig();
        final String callbackUrl = initConfig.getCallbackUrl();

        // Fills the four %s slots in order: client id, callback URL, "TOKEN" and "LOGIN". With the
        // default template this gives ...&response_type=TOKEN&auth_action=LOGIN&show_topbar=false.
        String loginUrl = String.format(initConfig.getLoginUrl(), OperateSdk
                .getInstance().getConfig().getClientId(), callbackUrl, "TOKEN", "LOGIN");

        // Escape pipe characters in the URL
        loginUrl = loginUrl.replace("|", "%7C");

        // The pipe is the only character escaped here, e.g. a|b becomes a%7Cb.
        return loginUrl;
    }

    private void openLoginPage(String url) {
        final Activity activity = SdkContext.getInstance().getActivity();
        final Intent intent = new Intent(activity, OpeHostActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        final Bundle bundle = new Bundle();
        bundle.putSerializable("schema",
                new FragmentSchema(1));
        bundle.putString("login_url", url);

        intent.putExtras(bundle);

        activity.startActivity(intent);
    }

    @Override
    public void dispatch(BasePresenter<UserInfo> presenter,
                         DataSource<UserInfo> schema) {
        openLoginPage(buildLoginUrl());
    }
}
