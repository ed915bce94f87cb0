/*
 * Runs the gbox authorization step of login. Once the activity exists it sends an OAUTH action
 * intent carrying the client id, and the activity result becomes either a server-side token login
 * or an immediate failure. With OK and a uid string, SsoTokenLogin takes over result delivery
 * through GboxOauthCallback. Every other path builds a LoginResult here, reports it to the
 * SdkContext login callback and finishes the host.
 */
package cn.m4399.operate.controller.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.m4399.common.controller.fragment.BaseFragment;
import cn.m4399.common.util.IntentChecker;
import cn.m4399.common.util.ResourceUtil;
import cn.m4399.operate.LoginCallback;
import cn.m4399.operate.OperateSdk;
import cn.m4399.operate.data.LoginResult;
import cn.m4399.operate.data.SdkContext;
import cn.m4399.operate.sso.token.SsoTokenLogin;

public class GboxOauthFragment extends BaseFragment {

    @Override
    protected void initViews() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Launching here rather than in onCreateView means getActivity() is already set when the
        // result later arrives and hides the window.
        launchOauth(GboxOauthFragment.this);
    }

    /**
     * Create the gbox oauth page.
     */
    public void launchOauth(Fragment fragment) {
        // When this check fails nothing is started, so onActivityResult is not called for this
        // request.
        if (IntentChecker.isOauthAvailable()) {
            String clientId = OperateSdk.getInstance().getConfig().getClientId();
            Intent gbox = new Intent("com.m4399.gamecenter.action.OAUTH");
            gbox.putExtra("client_id", clientId);
            gbox.putExtra("game_id", clientId);

            fragment.startActivityForResult(gbox, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Defaults to code 275 (oauth error), which stays in place for any resultCode other than
        // OK or CANCELED.
        LoginResult result = new LoginResult(275,
                ResourceUtil.getStringId("m4399loginsdk_login_failure_gbox_oauth_error"));

        switch (resultCode) {
            case Activity.RESULT_OK:
                getActivity().setVisible(false);

                // Only a non-null uid string routes to the token login. A uid stored as a number
                // reads as null here, so it falls through to the 276 failure.
                if (data != null && data.getStringExtra("uid") != null) {
                    // [SsoTokenLogin] handles both the login and deliver the result to caller.
                    new SsoTokenLogin(data, new GboxOauthCallback(GboxOauthFragment.this)).start();

                    // End directly. [SsoTokenLogin] is responsible for the result.
                    host.finishHost();
                    // Returning skips the shared callback below, so the caller gets exactly one
                    // result, from SsoTokenLogin.
                    return;
                }

                // Gbox reported success but without data.
                result = new LoginResult(276,
                        ResourceUtil.getStringId(
                                "m4399loginsdk_login_failure_gbox_oauth_no_result"));
                break;

            case Activity.RESULT_CANCELED:
                // A cancel is reported the same way as OK without data, with code 276.
                result = new LoginResult(276,
                        ResourceUtil.getStringId("m4399loginsdk_login_failure_gbox_oauth_no_result"));
                break;

            default:
                break;
        }

        // The result to caller of [OperateSdk.login].
        LoginCallback callback = SdkContext.getInstance().getLoginCallback();
        // With no stored callback the result is lost, but the host is still finished.
        if (null != callback) {
            callback.onResult(result, SdkContext.getInstance().getUserInfo());
        }

        host.finishHost();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(
                ResourceUtil.getLayoutId("m4399loginsdk_fragment_gbox_oauth"),
                container, false);

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing host on destroy means code that runs after this point cannot reach the host.
        host = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
