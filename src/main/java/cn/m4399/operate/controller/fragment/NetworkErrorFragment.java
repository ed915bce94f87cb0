/*
 * Shows a no-network page with a title bar and an error view, and restarts the SDK login once a
 * connection is back. Connectivity is checked on every resume, which covers returning from the
 * settings screen opened by the retry button. It is also checked when the error view is tapped.
 * When connected, the host is finished and OperateSdk login runs again with the activity and
 * callback held in SdkContext. Closing the title bar only finishes the host.
 */
package cn.m4399.operate.controller.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import cn.m4399.common.controller.dialog.ProgressDialog;
import cn.m4399.common.controller.fragment.BaseFragment;
import cn.m4399.common.util.NetUtil;
import cn.m4399.common.util.ResourceUtil;
import cn.m4399.common.view.widget.NavigationBarView;
import cn.m4399.common.view.widget.NavigationCallback;
import cn.m4399.common.view.widget.NetworkErrorView;
import cn.m4399.operate.OperateSdk;
import cn.m4399.operate.data.SdkContext;

/**
 * Shown when there is no network.
 */
public class NetworkErrorFragment extends BaseFragment {
    /**
     * A 1200 ms timing passed to ProgressDialog.showProgressTimed when the error view is tapped.
     */
    private final long retryDelayMs = 1200;
    private NavigationBarView navigationBar;
    private NetworkErrorView errorView;

    /**
     * Convenience method for opening network settings.
     */
    private void openNetworkSettings(Fragment fragment) {
        // API levels above 10 open the general settings screen, and API 10 and below open the
        // wireless settings screen.
        if (Build.VERSION.SDK_INT > 10) {
            fragment.startActivity(new Intent(Settings.ACTION_SETTINGS));
        } else {
            fragment.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(
                ResourceUtil.getLayoutId("m4399loginsdk_fragment_network_error"),
                container,
                false);

        // Config navigation bar.
        navigationBar = (NavigationBarView) rootView.findViewById(
                ResourceUtil.getViewId("webview_navigation_bar"));
        navigationBar.setTitle(ResourceUtil.getStringValue("m4399loginsdk_login_network_error"));
        navigationBar.setListener(new NavigationCallback() {
            @Override
            public void onClose() {
                host.finishHost();
            }
        });

        // The loading and error content view.
        errorView = (NetworkErrorView) rootView.findViewById(
                ResourceUtil.getViewId("webview_network_error"));
        // Retry only opens settings. The reconnect check runs in onResume when the user comes
        // back.
        errorView.setRetryListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Open network settings automatically.
                openNetworkSettings(NetworkErrorFragment.this);
            }
        });

        // A tap on the error view checks at once. The dialog is shown first and dismissed right
        // away if connected; otherwise it stays for its timed period and the page remains.
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressDialog.showProgressTimed(getActivity(),
                        ResourceUtil.getStringValue("m4399loginsdk_login_check_network"),
                        false, retryDelayMs);

                if (NetUtil.isNetworkConnected()) {
                    ProgressDialog.dismissCurrent();
                    // The host is finished before login is called again, so the new login flow
                    // starts after this page closes.
                    host.finishHost();

                    // Retry the login.
                    OperateSdk.getInstance().login(SdkContext.getInstance().getActivity(),
                            SdkContext.getInstance().getLoginCallback());
                }
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // This also runs on first display, so a connection that is already up when the page opens
        // closes it at once and starts login again.
        if (NetUtil.isNetworkConnected()) {
            ProgressDialog.dismissCurrent();
            host.finishHost();

            // Login again.
            if (SdkContext.getInstance().getActivity() != null
                    && SdkContext.getInstance().getLoginCallback() != null) {
                OperateSdk.getInstance().login(SdkContext.getInstance().getActivity(),
                        SdkContext.getInstance().getLoginCallback());
            }
        } else {
            // With no network, the error view switches to its no-network state instead of closing.
            errorView.showNoNetwork();
        }
    }

}
