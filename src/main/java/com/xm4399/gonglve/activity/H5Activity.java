/*
 * Hosts a WebView that loads one fixed page with JavaScript and zoom enabled. It attaches a
 * client, a download listener and a key listener, each bound to this activity.
 */
package com.xm4399.gonglve.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.base.BaseActivity;

public class H5Activity extends BaseActivity {
    WebView webView;

    private void initWebView() {
        webView = (WebView) findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Wide viewport plus overview mode lets a page laid out for a wider screen open zoomed out
        // to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        // Gives the WebView focus, so key events reach the key listener set in initListeners.
        webView.requestFocusFromTouch();
        webView.loadUrl("http://h5.example/");
    }

    private void initListeners() {
        webView.setWebViewClient(new H5WebViewClient(this));
        webView.setDownloadListener(new H5DownloadListener(this));
        webView.setOnKeyListener(new H5KeyListener(this));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleText("返回");

        initWebView();
        initListeners();
    }

    @Override
    protected int getLayoutId() {
        return 2130968610;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected boolean hasRightButton() {
        return false;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean hasLoadingView() {
        return true;
    }

}
