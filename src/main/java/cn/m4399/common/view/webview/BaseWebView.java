/*
 * Wraps an Android WebView in a layout with a progress bar, a back button and a network error
 * view, and drives them from an inner UrlHandlerWebViewClient. Each load begins in onPageStarted,
 * which checks connectivity and sets the shared networkError flag. While that flag is set, the
 * finish, error, resource and timeout callbacks do nothing, so the no-network view stays up.
 * Errors and timeouts hide the web view and show a server error, reported to pageListener when it
 * is set. A tap on the error view either checks the network or reloads, depending on the view's
 * state.
 */
package cn.m4399.common.view.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.m4399.common.controller.dialog.ProgressDialog;
import cn.m4399.common.util.NetUtil;
import cn.m4399.common.util.ResourceUtil;
import cn.m4399.common.view.widget.NetworkErrorView;
import cn.m4399.common.view.widget.NetworkProgressBar;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Display webpage with BaseWebView. When network error occurs, network-error pop with some
 * suggestions will be showed, other wise normally display remote page.
 */
public class BaseWebView extends RelativeLayout {
    // Web view callback
    PageEventListener pageListener;
    // Page load timeout in milliseconds
    int timeoutMillis = 1000 * 15;
    /**
     * Plain WebViewClient that several callbacks are forwarded to after the networkError check, so
     * the platform's default handling still runs for them.
     */
    WebViewClient clientDelegate = new WebViewClient();
    /**
     * Keys are matched by UrlHandlerWebViewClient as plain substrings of each starting URL; the
     * client is handed this same map object, so handlers added later are still seen.
     */
    HashMap<String, UrlHandler> urlHandlers = new HashMap<String, UrlHandler>();
    NetworkProgressBar progressBar;
    NetworkErrorView errorView;
    ImageView backButton;
    /**
     * Set in onPageStarted when no network is available and cleared at the start of every load; it
     * gates the other client callbacks and goBack.
     */
    boolean networkError;
    // About webview
    WebView webView;
    private Button checkNetworkButton;
    private boolean suppressBackButton = false;

    // About network error
    Handler handler = new Handler() {
    };

    /**
     * Compared with errorView.getState() in the error view's click listener: 1 asks for a network
     * check, 2 asks for a reload.
     */
    public final int STATE_CHECK_NETWORK = 1;
    public final int STATE_RELOAD = 2;
    /**
     * Posted 1200 ms after the check-network dialog appears, so the dialog closes by itself when
     * the network is still down.
     */
    Runnable timeoutRunnable = new Runnable() {

        @Override
        public void run() {
            ProgressDialog.dismissCurrent();
        }

    };

    // Handle webpage page's life(loaded, etc.) period and url loading.
    private final UrlHandlerWebViewClient webViewClient =
            new UrlHandlerWebViewClient() {

                @Override
                public int getTimeout() {
                    // Replaces the base client's fixed 15-second default with timeoutMillis, which
                    // is also 15000 unless changed.
                    return BaseWebView.this.timeoutMillis;
                }

                @Override
                public void onLoadTimeout(String url) {
                    // The base client arms its timer even for a load that found no network, so
                    // this guard keeps a timeout from replacing the no-network view with a server
                    // error.
                    if (!networkError) {
                        if (pageListener != null) {
                            pageListener.onPageTimeout(url);
                        }

                        progressBar.hide();
                        errorView.showServerError();
                        webView.setVisibility(GONE);
                    }
                }

                @Override
                public HashMap<String, UrlHandler> getUrlHandlers() {
                    return BaseWebView.this.urlHandlers;
                }

                @Override
                public void onLoadResource(WebView view, String url) {
                    if (!networkError) {
                        clientDelegate.onLoadResource(view, url);
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    if (!networkError) {
                        // super runs first: it stops the load timer and ends any matched
                        // UrlHandler before the page is shown.
                        super.onPageFinished(view, url);
                        updateBackButton();
                        progressBar.hide();
                        webView.setVisibility(VISIBLE);
                        clientDelegate.onPageFinished(view, url);
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // super runs before the connectivity check, so the timer is armed and any
                    // matching UrlHandler's onUrlStart fires even when the load is then flagged as
                    // a network error.
                    super.onPageStarted(view, url, favicon);
                    // Cleared on every new load so a failed load does not block the callbacks of
                    // the next one.
                    networkError = false;
                    if (!NetUtil.isNetworkConnected()) {
                        progressBar.hide();
                        errorView.showNoNetwork();
                        networkError = true;
                    } else {
                        clientDelegate.onPageStarted(view, url, favicon);
                        progressBar.show();
                    }
                }

                @Override
                public void onReceivedError(WebView view, final int errorCode, String description, String failingUrl) {
                    // Ignored when the load already found no network, so the no-network view is
                    // not swapped for a server error.
                    if (!networkError) {
                        progressBar.hide();
                        clientDelegate.onReceivedError(view, errorCode, description, failingUrl);
                        super.onReceivedError(view, errorCode, description, failingUrl);
                        if (pageListener != null) {
                            pageListener.onPageError(view, failingUrl);
                        }
                        errorView.showServerError();
                        // Only the server error view stays visible; tapping it in reload state
                        // shows the web view again.
                        webView.setVisibility(GONE);
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true stops the WebView from loading tel: and sms: URLs; every
                    // other URL loads in place.
                    boolean jump = false;
                    if (url.startsWith("tel:")) {
                        jump = true;
                    }

                    if (url.startsWith("sms:")) {
                        jump = true;
                    }
                    return jump;
                }
            };

    public BaseWebView(final Context context, AttributeSet attr) {
        super(context, attr);

        initViews(context, attr);
    }

    private void openNetworkSettings(Context context) {
        // Devices above API 10 open the main settings screen; older ones open the wireless
        // settings screen.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        } else {
            context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
    }

    private void initViews(final Context context, AttributeSet attr) {
        // Inflating with this as root attaches the layout's children to this view, so the lookups
        // below find them.
        RelativeLayout base = (RelativeLayout) LayoutInflater.from(context).inflate(
                ResourceUtil.getLayoutId("m4399loginsdk_view_base_webview"), this);

        progressBar = (NetworkProgressBar) base.findViewById(ResourceUtil.getViewId("network_progress_bar"));
        webView = (WebView) base.findViewById(ResourceUtil.getViewId("webview_base_page"));
        backButton = (ImageView) base.findViewById(ResourceUtil.getViewId("webview_back_btn"));
        errorView = (NetworkErrorView) base.findViewById(ResourceUtil.getViewId("webview_network_error"));
        checkNetworkButton = (Button) base.findViewById(ResourceUtil.getViewId("check_network_btn"));
        // Starts hidden; only the client callbacks of a failed load show it.
        errorView.hide();

        checkNetworkButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openNetworkSettings(context);
            }
        });

        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error view's state picks the action: check the network, or reload the
                // current page.
                switch (errorView.getState()) {
                    case STATE_CHECK_NETWORK:
                        ProgressDialog.showProgressCancelable(context,
                                ResourceUtil.getStringValue("m4399loginsdk_login_check_network"), false);
                        // The dialog is shown and its auto-dismiss queued before the connectivity
                        // check; if the network is up the queued dismiss is cancelled and the
                        // error view is left at once, otherwise the dialog closes after 1.2
                        // seconds and the error view stays.
                        handler.postDelayed(timeoutRunnable, 1200);
                        if (NetUtil.isNetworkConnected()) {
                            handler.removeCallbacks(timeoutRunnable);
                            ProgressDialog.dismissCurrent();
                            errorView.hide();
                            webView.setVisibility(VISIBLE);
                            webView.goBack();
                        }
                        break;
                    case STATE_RELOAD:
                        errorView.hide();
                        webView.setVisibility(VISIBLE);
                        reload();
                        break;
                    default:
                        break;
                }
            }
        });

        // initialize properties
        initWebSettings();
        // Runs after all views are found, since these helpers use webView and backButton.
        initBackButton();
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        resetShiftState();
    }

    // Enable JavaScript, DOM storage, etc.
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        try {
            // Any exception here is swallowed so the remaining settings still apply.
            webSettings.setSavePassword(false);
        } catch (Exception e) {
        }
        // Before KitKat images are held back at first; UrlHandlerWebViewClient.onPageFinished
        // switches automatic image loading on once a page has finished.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        // Every page event of this WebView goes through the inner client defined above.
        webView.setWebViewClient(webViewClient);
    }

    // Back button property.
    private void initBackButton() {
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button hides before navigating; the next onPageFinished calls
                // updateBackButton and shows it again if history remains.
                backButton.setVisibility(GONE);
                webView.goBack();
                webView.clearAnimation();
            }
        });
    }

    // Reset the web view's shift-held state, falling back to dispatching a shift key event.
    private void resetShiftState() {
        try {
            Method method = null;
            // On SDK 5 and below the method is looked up with a boolean parameter and called with
            // false; otherwise the no-argument form is called.
            if (Build.VERSION.SDK_INT <= 5) {
                method = WebView.class.getMethod("emulateShiftHeld", new Class[]{boolean.class});
                method.invoke(webView, new Object[]{false});
            } else {
                method = WebView.class.getMethod("emulateShiftHeld");
                method.invoke(webView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in the lookup or call falls back to dispatching a left-shift key-down
            // event to the web view.
            KeyEvent shiftPressEvent = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_SHIFT_LEFT, 0, 0);
            shiftPressEvent.dispatch(webView, getKeyDispatcherState(), webView);
        }
    }

    final void updateBackButton() {
        // When suppressBackButton is true the button is left exactly as it is.
        if (!suppressBackButton) {
            final boolean canGoBack = webView.canGoBack();
            if (canGoBack) {
                backButton.setVisibility(VISIBLE);
                // The fade from full to half opacity over 1.5 seconds starts only when no
                // animation is attached, and fillAfter holds the button at half opacity, so later
                // page loads do not restart it.
                if (null == backButton.getAnimation()) {
                    AlphaAnimation alphaMyAnimation = new AlphaAnimation(1, 0.5f);
                    alphaMyAnimation.setDuration(1500);
                    alphaMyAnimation.setFillAfter(true);
                    backButton.startAnimation(alphaMyAnimation);
                }
            } else {
                hideBackButton();
            }
        }
    }

    private void hideBackButton() {
        // Clearing the animation lets the next updateBackButton start the fade again.
        backButton.clearAnimation();
        backButton.setVisibility(GONE);
    }

    /**
     * Acts only when the network is connected and the last load was flagged as a network error: it
     * cancels a pending dialog dismiss, closes the dialog, hides the error view and steps back in
     * history. Otherwise it does nothing, so WebViewFragment.onResume calling it leaves a normal
     * page alone.
     */
    public void goBack() {
        // leave the network error page once the network is back
        if (NetUtil.isNetworkConnected() && webViewClient != null) {
            if (networkError) {
                handler.removeCallbacks(timeoutRunnable);
                ProgressDialog.dismissCurrent();
                errorView.hide();
                webView.setVisibility(VISIBLE);
                webView.goBack();
            }
        }
    }

    /**
     * Does nothing when webView was not found; focus moves into the page after the load is
     * requested.
     */
    public void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
            webView.requestFocus(View.FOCUS_DOWN);
        }
    }

    /**
     * A second handler under the same key replaces the first.
     */
    public void addUrlHandler(String regex, UrlHandler handler) {
        urlHandlers.put(regex, handler);
    }

    public void reload() {
        // The bar is shown before the reload; onPageStarted then shows it again or swaps in the
        // no-network view.
        progressBar.show();
        if (webView != null) {
            webView.reload();
        }
        webView.requestFocus(View.FOCUS_DOWN);
    }

    /**
     * WebView.resumeTimers acts on every WebView in the process, not just this one.
     */
    public void resumeTimers() {
        webView.resumeTimers();
    }
}
