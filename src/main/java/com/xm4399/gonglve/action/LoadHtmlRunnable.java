/*
 * Runnable that loads the activity's html string into its WebView as UTF-8 text/html with no base
 * URL.
 */
package com.xm4399.gonglve.action;

class LoadHtmlRunnable implements Runnable {
    final NewsDetailActivity activity;

    LoadHtmlRunnable(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mWebView.loadDataWithBaseURL(null, activity.html, "text/html", "utf-8", null);
    }
}
