/*
 * WebView client for the in-app web page. Links load inside the same WebView, and the progress bar
 * hides when a page finishes or fails. A load error also shows the no-network view.
 */
package com.xm4399.gonglve.action;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageClient extends WebViewClient {
  final WebActivity activity;

  WebPageClient(WebActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Returning false lets the WebView load the url itself instead of handing it to another app.
    return false;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    activity.showProgressBar(false);
    super.onPageFinished(view, url);
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    activity.showProgressBar(false);
    activity.showNoWifi(true);
    super.onReceivedError(view, errorCode, description, failingUrl);
  }

  @Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    // 证书无效时不再加载
    activity.showProgressBar(false);
    // cancel() stops the load after a certificate error, and the no-network view is not shown in
    // this case.
    handler.cancel();
  }
}
