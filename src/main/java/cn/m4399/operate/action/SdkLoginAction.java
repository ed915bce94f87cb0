/*
 * Dispatcher that opens OpeHostActivity with FragmentSchema(2) as the "schema" extra. It uses the
 * context that the LoginAction presenter was given.
 */
package cn.m4399.operate.action;

import android.content.Context;
import android.content.Intent;

import cn.m4399.common.controller.presenter.ActionDispatcher;
import cn.m4399.common.controller.presenter.BasePresenter;
import cn.m4399.common.controller.presenter.DataSource;
import cn.m4399.operate.controller.FragmentSchema;
import cn.m4399.operate.controller.OpeHostActivity;
import cn.m4399.operate.data.UserInfo;

public class SdkLoginAction implements ActionDispatcher<UserInfo> {

    private void startHostActivity(Context context) {
        final Intent intent = new Intent(context, OpeHostActivity.class);

        // NEW_TASK lets a non-Activity context start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("schema",
                new FragmentSchema(2));

        context.startActivity(intent);
    }

    @Override
    public void dispatch(BasePresenter<UserInfo> presenter,
                         DataSource<UserInfo> schema) {
        // The presenter must be a LoginAction; any other BasePresenter fails this cast with
        // ClassCastException.
        startHostActivity(((LoginAction) presenter).getContext());
    }
}
