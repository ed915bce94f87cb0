/*
 * Arms a load timer and calls UrlHandler callbacks around each page load, for subclasses to
 * extend. onPageStarted records the URL, restarts a single timer of getTimeout milliseconds on the
 * main looper and calls onUrlStart on the first handler whose key occurs in the URL.
 * onPageFinished or onReceivedError then calls onUrlEnd on that same handler and forgets it. If
 * the page has not finished when the timer fires, onLoadTimeout gets the started URL.
 */
package cn.m4399.common.view.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;

/**
 * A UrlHandlerWebViewClient allows you to call discrete handler methods when the URL is changed to
 * a matching URL. A URL matches when it contains the handler's key.
 */
public class UrlHandlerWebViewClient extends WebViewClient {

    /**
     * Stays null, and is asked for again on each start, while getUrlHandlers returns null; once a
     * map is returned it is kept.
     */
    private HashMap<String, UrlHandler> urlHandlers = null;
    String currentUrl = null;
    private String matchedKey = null;
    // Global timer
    private Handler timeoutHandler = new Handler(Looper.getMainLooper());
    private Runnable timeoutTask = new Runnable() {

        @Override
        public void run() {
            // currentUrl is cleared when a page finishes, so a task left over after a finish does
            // nothing.
            if (currentUrl != null) {
                onLoadTimeout(currentUrl);
            }
        }
    };

    public int getTimeout() {
        return 1000 * 15;
    }

    public void onLoadTimeout(String url) {
    }

    public HashMap<String, UrlHandler> getUrlHandlers() {
        return this.urlHandlers;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        currentUrl = null;
        // Switches image loading on after a finished page when it was off.
        if (!view.getSettings().getLoadsImagesAutomatically()) {
            view.getSettings().setLoadsImagesAutomatically(true);
        }
        view.requestFocus();
        if (null != matchedKey) {
            urlHandlers.get(matchedKey).onUrlEnd(view, url);
            matchedKey = null;
        }
        timeoutHandler.removeCallbacks(timeoutTask);

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        currentUrl = url;
        timeoutHandler.removeCallbacks(timeoutTask);
        timeoutHandler.postDelayed(timeoutTask, getTimeout());
        if (urlHandlers == null) {
            urlHandlers = getUrlHandlers();
        }

        if (null != urlHandlers) {
            for (String key : urlHandlers.keySet()) {
                // The key is matched as a plain substring; when several keys match, HashMap
                // iteration order decides which single one is used.
                if (null != key && url.contains(key)) {
                    UrlHandler handle = urlHandlers.get(key);
                    if (null != handle) {
                        handle.onUrlStart(view, url);
                        matchedKey = key;
                    }
                    // The loop stops at the first matching key even when its handler is null, and
                    // then no onUrlEnd follows.
                    break;
                }
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (null != matchedKey) {
            urlHandlers.get(matchedKey).onUrlEnd(view, failingUrl);
            matchedKey = null;
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any SSL error cancels the load.
        handler.cancel();
    }
}
