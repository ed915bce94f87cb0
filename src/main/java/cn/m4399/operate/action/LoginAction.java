/*
 * Presenter that picks how to log in when it is built: SdkLoginAction when IntentChecker reports
 * OAuth available and the init config needs no update, otherwise WebLoginAction. start wipes
 * stored user data before the inherited start runs.
 */
package cn.m4399.operate.action;

import android.content.Context;

import cn.m4399.common.controller.presenter.BasePresenter;
import cn.m4399.common.controller.presenter.DataSource;
import cn.m4399.common.util.IntentChecker;
import cn.m4399.operate.data.SdkContext;
import cn.m4399.operate.data.UserInfo;

public class LoginAction extends BasePresenter<UserInfo> {

    public LoginAction(Context context,
                       DataSource<UserInfo> schema) {
        this(schema);

        this.context = context;
    }

    private LoginAction(DataSource<UserInfo> schema) {
        super(schema);

        boolean available = IntentChecker
                .isOauthAvailable();
        boolean needUpdate = SdkContext.getInstance()
                .getInitConfig().needUpdate();

        // E.g. OAuth available with status "up" picks SdkLoginAction; status "down", or OAuth
        // unavailable, picks WebLoginAction.
        if (available && !needUpdate) {
            dispatcher = new SdkLoginAction();
        } else {
            dispatcher = new WebLoginAction();
        }
    }

    @Override
    public void start() {
        SdkContext.getInstance().clearUserInfo();

        super.start();
    }

    public Context getContext() {
        return context;
    }
}
