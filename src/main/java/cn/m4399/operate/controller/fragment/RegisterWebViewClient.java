/*
 * Handles the register page reaching the callback URL. The URL is loaded into the shared UserInfo,
 * a register result goes to the stored login callback, and the host activity is hidden and
 * finished.
 */
package cn.m4399.operate.controller.fragment;

import android.webkit.WebView;

import cn.m4399.common.util.ResourceUtil;
import cn.m4399.common.view.webview.UrlHandler;
import cn.m4399.operate.LoginCallback;
import cn.m4399.operate.data.LoginResult;
import cn.m4399.operate.data.SdkContext;

class RegisterWebViewClient implements UrlHandler {

    final WebRegisterFragment fragment;

    RegisterWebViewClient(WebRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUrlStart(WebView view, String url) {
        // Load the register result from the url.
        boolean valid = SdkContext.getInstance().getUserInfo().loadFromString(url);
        LoginResult result =
                new LoginResult(274,
                        ResourceUtil.getStringId("m4399loginsdk_register_failure_web_network_error"));

        // An accepted URL gives code 258 (register success). A rejected one gives code 274 with
        // the register network-error message.
        if (valid) {
            result = new LoginResult(258,
                    ResourceUtil.getStringId("m4399loginsdk_login_success_register"));
        }

        LoginCallback callback = SdkContext.getInstance().getLoginCallback();
        callback.onResult(result, SdkContext.getInstance().getUserInfo());

        // End the container activity.
        fragment.getActivity().setVisible(false);
        fragment.getActivity().finish();
    }

    @Override
    public void onUrlEnd(WebView view, String url) {
    }

}
