/*
 * Shows one web page in a WebView. start() puts the address in the launching Intent under "url",
 * and init() reads it into targetUrl. init() then configures the WebView, loads the page and
 * attaches a page client. onReloadAction() hides the no-network view and loads the same targetUrl
 * again, so a retry always reuses the address read in init().
 */
package com.xm4399.gonglve.action;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.GFragmentActivity;
import com.xm4399.gonglve.util.CommonUtils;

/**WebView界面.
 */
public class WebActivity extends GFragmentActivity{
    private String targetUrl;
    WebView webView;
    //详情：将外部的url传值内部
    public static void start(Context context,String url){
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {

        // Android accepts requestFeature only before the content view is set, so putting it in the
        // layout-id hook relies on getLayoutId being called ahead of that.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        return R.layout.activity_web;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setNavigateBarTitle("返回");
        Intent intent = getIntent();
        if(intent != null) {
            // This is the only place targetUrl is assigned; both the first load and every reload
            // use this value.
            targetUrl = intent.getStringExtra("url");
        }
        showProgressBar(true);
        initWebView();
        bindWebListeners();
    }

    @Override
    protected void onReloadAction() {
        showNoWifi(false);
        showProgressBar(true);
        webView.loadUrl(targetUrl);
    }

    /* 初始化Webview */
    private void initWebView() {
        webView = (WebView) findViewByIdGFragmentActivity(R.id.activity_web_webview);
        // The cache is wiped each time the screen opens, so the cache-first mode set below can
        // only reuse what this visit has loaded itself.
        webView.clearCache(true);
        /* 设置WebSetting */
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //设置默认使用宽视口
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true);
        //是否允许File协议
        webSettings.setAllowFileAccess(true);
        //设置内置缩放控件
        webSettings.setBuiltInZoomControls(true);
        //支持缩放
        webSettings.setSupportZoom(true);
         /* 网络加载模式 */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //优先使用缓存，没有缓存时才从网络上取数据
        }
         /* 自定义UA */
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ";@example_android_activity@" + CommonUtils.getVersionName(this));
        webView.loadUrl(targetUrl);
    }

    private void bindWebListeners() {
        webView.setWebViewClient(new WebPageClient(this));
    }
}
