/*
 * Abstract fragment base that builds its view tree once and reuses it. A vertical LinearLayout
 * holds an optional navigation bar above a RelativeLayout, which stacks the subclass layout with
 * optional no-network, no-wifi-hint and loading views. Subclasses choose which of these exist
 * through the abstract is...Need hooks and set up their widgets in initUI, which runs only on the
 * first build. onAttach takes the shared request queue, network monitor and preferences from
 * GApplication. The show and set helpers check the same hooks, because each optional view exists
 * only when its hook returned true.
 */
package com.xm4399.gonglve.action_base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.dialog.NetworkMonitor;
import com.xm4399.gonglve.dialog.VisibilityController;
import com.xm4399.gonglve.util.AppPreferences;

public abstract class BaseFragment extends Fragment {
    public RequestQueue requestQueue; // 由GApplication提供实例，所有使用QS的地方，统一使用同一个QS
    public AppPreferences mySharedPreferences;
    /**
     * Set in onAttach from GApplication.getTimer, which creates one NetworkMonitor lazily and
     * returns that same instance to every caller.
     */
    protected NetworkMonitor timer;

    private boolean mobswitch = true;

    private LinearLayout mainLayout; // 自定义Fragment的外层布局,也是各个功能View的父View
    private RelativeLayout relaContainer; // 显示自定义功能布局的容器
    private View custView; // 自定义功能view
    private View navigationBar; // 顶部导航栏布局
    private TextView navTitle; // 顶部导航栏上的标题文字
    private View btnBack; // 顶部导航栏上的返回按钮

    private View noWifiView; // 无wifi界面
    private Button btnReload; // 无wifi界面上的重新加载按钮
    private View noWifiHint; // 没有WIFI的提示
    private View mLoadingView; // 显示加载中的view

    /**
     * Searches only the subclass layout, so it works only after onCreateView has inflated it, and
     * it never finds views in the navigation bar, no-network view or loading view.
     */
    protected View findViewById(int id) {
        return custView.findViewById(id);
    }

    /**
     * 重新加载的点击回调，子类可覆盖
     */
    protected void OnReloadClickListener() {

    }

    /**
     * 统计每页展示次数和展示某个按钮的点击次数
     *
     * @param action_name 动作名称
     */
    protected void countEvent(String action_name) {
    }

    /**
     * Layout resource inflated as custView. It is inflated against the container only for layout
     * params, then added to the RelativeLayout.
     */
    protected abstract int getLayoutID();

    /**
     * 初始化UI,必须实现
     */
    protected abstract void initUI();

    /**
     * 是否需要顶部导航栏
     */
    protected abstract boolean isNavigateNeed();

    /**
     * 是否需要加载视图
     */
    protected abstract boolean isloadingNeed();

    /**
     * 判断是否需要显示无Wifi提示
     *
     * @return 提示要显示在其上方的控件对应的id，0表示不需要
     */
    protected abstract int isNoWifiHintNeed();

    /**
     * Whether to add the full-screen no-network view with its reload button. It also gates
     * showNoWifi and setOnBtnReloadClickListener, which do nothing when it returns false.
     */
    protected abstract boolean isWifiNeed();

    @Override
    public void onAttach(Activity activity) {
        // The application object is cast to GApplication, so the app must run with that
        // Application class. These shared instances are fetched before any view is built.
        timer = ((GApplication) getActivity().getApplication()).getTimer();
        requestQueue = ((GApplication) getActivity().getApplication())
                .getRequestQueue();
        mySharedPreferences = AppPreferences.getInstance(getActivity());
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mainLayout outlives the fragment's view, so later onCreateView calls skip this block and
        // return the same tree. This also means initUI runs once per fragment instance.
        if (mainLayout == null) {
            // 实例出外层容器
            mainLayout = new LinearLayout(getActivity());
            mainLayout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mainLayout.setOrientation(LinearLayout.VERTICAL);

            // 导航
            if (isNavigateNeed()) {
                navigationBar = View.inflate(getActivity(),
                        R.layout.layout_toolbar, null);
                btnBack = navigationBar.findViewById(R.id.nav_btnBack);
                // showBackBtn later replaces this listener with a FinishClickListener.
                btnBack.setOnClickListener(new BackClickListener(this));
                navTitle = (TextView) navigationBar
                        .findViewById(R.id.nav_title);
                mainLayout.addView(navigationBar);
            }

            // 将自定义的视图inflate成功，并和RelativeLayout置在一起
            relaContainer = new RelativeLayout(getActivity());
            relaContainer.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            custView = inflater.inflate(getLayoutID(), container, false);
            relaContainer.addView(custView);

            // 添加无Wifi界面
            if (isWifiNeed()) {
                noWifiView = View.inflate(getActivity(),
                        R.layout.layout_bad_network, null);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                noWifiView.setLayoutParams(layoutParams);
                noWifiView.setVisibility(View.GONE);
                // The whole no-network view and its reload button get separate listeners.
                // setOnBtnReloadClickListener replaces only the button's listener.
                noWifiView.setOnClickListener(new ReloadClickListener(this));
                btnReload = (Button) noWifiView
                        .findViewById(R.id.badnet_btn_reload);// 无wifi页面的重新加载按钮
                btnReload.setOnClickListener(new FragmentReloadClickListener(
                        this));

                // 将无Wifi界面添加到容器中
                relaContainer.addView(noWifiView);
            }
            // The returned id must name a view inside relaContainer. That view is swapped out of
            // its parent for a vertical LinearLayout at the same index with the same layout
            // params, so the hint sits above it. For example, if the id is custView's root, the
            // parent is relaContainer and the index is 0, so the new container takes slot 0.
            if (isNoWifiHintNeed() != 0) {
                noWifiHint = View.inflate(getActivity(),
                        R.layout.layout_nowifi_toast, null);

                // 添加无wifi的提示
                View content = relaContainer.findViewById(isNoWifiHintNeed());
                ViewGroup parent = (ViewGroup) content.getParent();
                ViewGroup.LayoutParams p = content.getLayoutParams();

                LinearLayout container1 = new LinearLayout(getActivity());
                container1.setOrientation(LinearLayout.VERTICAL);

                int index = parent.indexOfChild(content);
                parent.removeView(content);
                parent.addView(container1, index, p);
                container1.addView(noWifiHint);

                // When both features are on, the no-network view is moved out of relaContainer
                // into a FrameLayout layered over the content. The hint stays above the no-network
                // screen instead of being covered by it.
                if (isWifiNeed()) {
                    relaContainer.removeView(noWifiView);
                    FrameLayout container2 = new FrameLayout(getActivity());
                    container2.addView(content);
                    container2.addView(noWifiView);
                    container1.addView(container2, p);
                } else {
                    container1.addView(content);
                }
                noWifiHint.setVisibility(View.GONE);
                noWifiHint.setOnClickListener(new SettingsClickListener(
                        this));

                // The hint starts GONE and this class never shows it. It is handed to the
                // application-wide hint registry, keyed by the activity's toString().
                VisibilityController hcNoWifiToast = new VisibilityController(
                        noWifiHint, getActivity().toString());
                ((GApplication) getActivity().getApplication())
                        .getHintRegistry().add(hcNoWifiToast);
            }

            // 需要显示加载视图
            if (isloadingNeed()) {
                // Added after every other child of relaContainer, so the loading view draws on top
                // of the content and the no-network view.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                mLoadingView = View.inflate(getActivity(),
                        R.layout.layout_progress_bar, null);
                mLoadingView.setLayoutParams(layoutParams);
                mLoadingView.setVisibility(View.GONE);
                relaContainer.addView(mLoadingView);
            }

            // 配置好相关属性后，再将RelativeLayout容器添加至外层容器中
            mainLayout.addView(relaContainer);

            // 必须实现的方法
            initUI();
        }

        // 每次显示本Fragment都会走到此方法，需要判断是否已经添加到父容器中了
        ViewGroup parent = (ViewGroup) mainLayout.getParent();
        // A view that already has a parent cannot be added to another, so the cached layout is
        // detached from the previous container before the fragment manager attaches it again.
        if (parent != null) {
            parent.removeView(mainLayout);
        }
        return mainLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Registers through the host activity. The receiver is tied to that activity and is removed
     * with unregisterReceiver below.
     */
    protected void registerReceiver(BroadcastReceiver receiver,
                                    IntentFilter filter) {
        getActivity().registerReceiver(receiver, filter);
    }

    public void setMobswitch(boolean mobswitch) {
        this.mobswitch = mobswitch;
    }

    /**
     * Does nothing when there is no navigation bar, since navTitle is then null.
     */
    protected void setNavTitle(String text) {
        if (isNavigateNeed()) {
            navTitle.setText(text);
        }
    }

    /**
     * 设置无Wifi界面重新加载的触发事件
     */
    protected void setOnBtnReloadClickListener(View.OnClickListener l) {
        // Wraps the given listener, replacing the FragmentReloadClickListener set in onCreateView.
        // Without the no-network view this is a no-op.
        if (isWifiNeed()) {
            btnReload.setOnClickListener(new DelegatingClickListener(this,l));
        }
    }

    /**
     * Replaces the BackClickListener set in onCreateView with a FinishClickListener.
     */
    protected void showBackBtn() {
        if (isNavigateNeed()) {
            btnBack.setVisibility(View.VISIBLE);
            btnBack.setOnClickListener(new FinishClickListener(this));
        }
    }

    /**
     * 显示无wifi视图
     */
    public void showNoWifi(boolean isShow) {
        // Ignored when isWifiNeed is false, because noWifiView was never created.
        if (isWifiNeed()) {
            if (isShow) {
                noWifiView.setVisibility(View.VISIBLE);
            } else {
                noWifiView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示加载数据进度条
     *
     * @param visibility 是否显示
     */
    public void showProgressBar(boolean visibility) {
        // Ignored when isloadingNeed is false, because mLoadingView was never created.
        if (isloadingNeed()) {
            if (visibility) {
                mLoadingView.setVisibility(View.VISIBLE);
            } else {
                mLoadingView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    protected void unregisterReceiver(BroadcastReceiver receiver) {
        getActivity().unregisterReceiver(receiver);
    }
}
