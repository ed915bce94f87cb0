package cn.m4399.common.view.webview;

import android.webkit.WebView;

/**
 * A UrlHandler invokes an action on a matching URL.
 */
public interface UrlHandler {
  /**
   * Called at page start when the URL contains the registered key.
   */
  void onUrlStart(WebView view, String url);

  /**
   * Called once when that page finishes or fails.
   */
  void onUrlEnd(WebView view, String url);
}
