package cn.m4399.common.view.webview;

import android.webkit.WebView;

/**
 * Handle web view event.
 */
public interface PageEventListener {
  /**
   * It will be called when request timeout, this callback will be called under network normal.
   */
  void onPageTimeout(String url);

  /**
   * It will be called when request error, this callback will be called under network normal.
   */
  void onPageError(WebView view, String url);
}
