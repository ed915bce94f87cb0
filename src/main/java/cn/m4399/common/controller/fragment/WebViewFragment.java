/*
 * Abstract fragment that shows a web page under a navigation bar. onCreateView inflates the
 * layout, finds the bar and the BaseWebView, wires the bar's close action to the host's back press
 * and applies the title. It then calls initWebView and loadContent in that order, so subclasses
 * can configure webView before loading into it. On resume it restarts web timers and lets
 * BaseWebView leave its error page once the network is back.
 */
package cn.m4399.common.controller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.m4399.common.util.ResourceUtil;
import cn.m4399.common.view.webview.BaseWebView;
import cn.m4399.common.view.widget.NavigationBarView;
import cn.m4399.common.view.widget.NavigationCallback;

/**
 * WebViewFragment can display WebView page.
 */
public abstract class WebViewFragment extends BaseFragment {

  protected BaseWebView webView;
  protected String title;
  protected String url;
  private NavigationBarView navigationBar;

  NavigationCallback backListener = new NavigationCallback() {

    @Override
    public void onClose() {
      // host comes from setHost and is cleared in onDestroy, so this relies on setHost having been
      // called.
      host.onBackPressed();
    }
  };

  public WebViewFragment() {
  }

  /**
   * The title is applied only in onCreateView, so it must be set before the view is created.
   */
  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Load url data.
   */
  public abstract void loadContent();

  public abstract void initWebView();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    rootView = inflater.inflate(ResourceUtil.getLayoutId("m4399loginsdk_fragment_webview"), parent, false);
    navigationBar = (NavigationBarView) rootView.findViewById(ResourceUtil.getViewId("webview_navigation_bar"));
    webView = (BaseWebView) rootView.findViewById(ResourceUtil.getViewId("webview_page"));
    navigationBar.setListener(backListener);
    navigationBar.setTitle(title);
    initWebView();
    loadContent();
    return rootView;
  }

  @Override
  public void onResume() {
    super.onResume();
    if (webView != null) {
      webView.resumeTimers();
      webView.goBack();
    }
  }
}
