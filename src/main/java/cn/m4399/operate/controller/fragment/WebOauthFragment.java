/*
 * Loads the URL passed in the fragment arguments under login_url into the inherited web view. Any
 * URL that starts with the configured callback URL plus "?" is routed to OauthWebViewClient, which
 * ends the page with a result.
 */
package cn.m4399.operate.controller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.m4399.common.controller.fragment.WebViewFragment;
import cn.m4399.common.util.ResourceUtil;
import cn.m4399.operate.data.SdkContext;

/**
 * Show the login page with a WebView.
 */
public class WebOauthFragment extends WebViewFragment {

    @Override
    protected void initViews() {
        // Arguments must be set before this runs, and a missing login_url key leaves url null for
        // loadContent.
        url = getArguments().getString("login_url");
    }

    @Override
    public void loadContent() {
        // Initialize the contents.
        webView.loadUrl(url);
    }

    @Override
    public void initWebView() {
        // Url prefix that carries the login result.
        String urlHint =
                SdkContext.getInstance().getInitConfig().getCallbackUrl() + "?";
        // Handle the login result url.
        webView.addUrlHandler(urlHint, new OauthWebViewClient(WebOauthFragment.this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setTitle(ResourceUtil.getStringValue("m4399loginsdk_login_account_login"));

        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
