/*
 * Abstract activity base that builds its screen in code. A vertical LinearLayout holds an optional
 * toolbar above a FrameLayout body. The body stacks the subclass layout, an optional back-to-top
 * button, a no-network view and a loading view in that order, so later children draw on top.
 * onCreate fetches shared instances from GApplication, builds the layout, sets it as content and
 * only then calls init, so subclasses can use the find and show helpers there. The back key,
 * toolbar back button and reload button lead to overridable hooks.
 */
package com.xm4399.gonglve.action_base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.helper.ImageLoaderHelper;
import com.xm4399.gonglve.util.AppPreferences;

/**
 * activity继承的基类 1.页面统计的名称为类名 2.添加UI控制的内容，1)找view，2)控制各view的显隐 3.将关联的控件放在一个类中初始化
 */
public abstract class GFragmentActivity extends FragmentActivity {
    /**
     * Simple name of the runtime subclass, not of this base class.
     */
    protected final String TAG = getClass().getSimpleName();
    public ImageLoaderHelper mImageHelper;
    public RequestQueue mRequestQueue;
    public AppPreferences mySharedPreferences;
    private View layoutTop;
    private LinearLayout mMainLayout;
    private FrameLayout mBodyView;

    private View mContentView;
    private TextView mTitleText;
    private TextView mEditText;
    private View mNoWifiView; // 无wifi的界面
    private View mLoadingView; // 加载框进度条
    private ImageView mGotoTopImg; // 回到顶部图片

    /**
     * 初始化内容体
     */
    private void initBodyView() {
        mBodyView = new FrameLayout(this);
        mBodyView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // 子类加入View
        mContentView = View.inflate(this, getLayoutId(), null);//getLayoutId()获得子类加入view的布局
        mContentView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mBodyView.addView(mContentView);

        // When a subclass returns false, layoutTop and mGotoTopImg stay null, so showBtnTop and
        // setOnBtnTopClickListener must not be called.
        if (hasTopbtn()) {
            // 回到顶部按钮
            layoutTop = View.inflate(this, R.layout.layout_ml_top, null);
            mGotoTopImg = (ImageView) layoutTop.findViewById(R.id.ml_top_img);
            mGotoTopImg.setOnClickListener(new GotoTopClickListener(this));
            layoutTop.setVisibility(View.GONE);
            mBodyView.addView(layoutTop);
        }

        // 无Wifi界面
        mNoWifiView = View.inflate(this, R.layout.layout_bad_network, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mNoWifiView.setLayoutParams(layoutParams);
        // The reload button always calls onReloadAction, which is empty unless a subclass
        // overrides it.
        mNoWifiView.findViewById(R.id.badnet_btn_reload).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onReloadAction();
                    }
                });
        mNoWifiView.setVisibility(View.GONE);
        mBodyView.addView(mNoWifiView);

    }

    private void initLoadingView() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mLoadingView = View.inflate(this, R.layout.layout_progress_bar, null);
        mLoadingView.setLayoutParams(layoutParams);
        mLoadingView.setVisibility(View.GONE);
        // 置于顶层用于显示加载进度条。
        mBodyView.addView(mLoadingView);
    }

    /**
     * 初始化标题栏区域
     */
    private void initToolbar() {
        // When hasToolbar returns false, mTitleText and mEditText stay null, so the title and
        // edit-text methods must not be called.
        if (hasToolbar()) {
            View toolbar = View.inflate(this, getToolbarLayoutId(), null);
            // 标题栏高度取自尺寸资源
            int toolBarHeight = getResources().getDimensionPixelSize(R.dimen.navibar_height);
            // Width fills the row; height comes from the navibar_height dimension in pixels
            // instead of the toolbar layout's own size.
            mMainLayout.addView(toolbar, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, toolBarHeight));
            View btnBack = toolbar.findViewById(R.id.nav_btnBack);
            btnBack.setOnClickListener(new BackPressClickListener(this));
            mTitleText = (TextView) toolbar.findViewById(R.id.nav_title);

            // 编辑框
            mEditText = (TextView) toolbar.findViewById(R.id.nav_edit_text);
            mEditText.setOnClickListener(new EditTextClickListener(this));
        }
    }

    /**
     * findViewById方法的重写
     * 
     * @param id
     *            View的id
     * 
     * @return 返回当前的View
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewByIdGFragmentActivity(int id) {
        // Searches only the subclass layout. The cast is unchecked, so asking for the wrong view
        // type fails with ClassCastException where the caller assigns the result.
        return (T) mContentView.findViewById(id);
    }

    /**
     * 获取编辑框内容
     */
    public String getEditText() {
        // Needs the toolbar, since mEditText is null without it.
        return mEditText.getText().toString();
    }

    /**
     * 获取子类中的布局ID
     * 
     * @return 布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 获取标题栏的资源ID，默认值为R.layout.layout_toolbar，子类可通过重写替换
     * 
     * @return 标题栏id
     */
    protected int getToolbarLayoutId() {
        return R.layout.layout_toolbar;
    }

    /**
     * 返回是否带有toolbar 默认为true
     * 
     * @return 是否带有标题栏，默认为true
     */
    protected boolean hasToolbar() {
        return true;
    }

    /**
     * 判断子类是否需要返回头部按钮 默认为true
     * 
     * @return 是否需要，默认为true
     */
    protected boolean hasTopbtn() {
        return true;
    }

    /**
     * activity的初始化
     * 
     * @param savedInstanceState
     */
    protected abstract void init(Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: shared instances first, then toolbar, body and loading view, then
        // setContentView, and init last, so init sees every view already built.
        super.onCreate(savedInstanceState);
        // 获取实例
        mRequestQueue = ((GApplication) getApplication()).getRequestQueue();
        mySharedPreferences = AppPreferences.getInstance(this);
        // The application context is the Application object itself, which is why the cast to
        // GApplication holds.
        mImageHelper = ((GApplication) getApplicationContext())
                .getImageHelper();


        // 实例出外层容器
        mMainLayout = new LinearLayout(this);
        mMainLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mMainLayout.setOrientation(LinearLayout.VERTICAL);

        //初始化标题栏
        initToolbar();

        // 初始化内容体
        initBodyView();

        // 初始化加载框进度条
        initLoadingView();

        // Added after the toolbar, so in the vertical layout the body sits below it.
        mMainLayout.addView(mBodyView);
        setContentView(mMainLayout);

        // 初始化子类调用方法
        init(savedInstanceState);
    }

    /**
     * 返回键退出点击事件，子类可以重写 默认执行onBackPressed()方法退出
     */
    protected void onCustomBackPressed() {
        onBackPressed();
    }

    /**
     * 编辑框的点击事件，子类可以重写 默认为空实现
     */
    protected void onEditTextClickListener() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and sent to onCustomBackPressed. By default that calls
        // onBackPressed, so a subclass override that skips that call keeps the activity open on
        // back.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onCustomBackPressed();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.f.a.b.b(this.getClass().getName());
        com.f.a.b.a(this);
    }

    /**
     * 重新加载数据点击事件，点击重新加载时调用。不需要重新数据的不必重写
     */
    protected void onReloadAction() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls com.f.a.b with the class name and the activity, in the reverse order of the calls
        // in onPause.
        com.f.a.b.a(this.getClass().getName());
        com.f.a.b.b(this);

    }

    /**
     * 设置编辑框内容
     * @param text
     */
    public void setEditText(String text) {
        mEditText.setText(text);
    }

    /**
     * 设置标题栏标题，当子类重写资源文件中没有文字标题时需要调用，有标题的不必调用
     * 
     * @param resId
     *            资源文件Id
     */
    protected void setNavigateBarTitle(int resId) {
        mTitleText.setText(resId);
    }

    /**
     * 设置标题栏标题，当子类重写资源文件中没有文字标题时需要调用，有标题的不必调用
     * 
     * @param text
     *            要设置的标题文字
     */
    protected void setNavigateBarTitle(String text) {
        mTitleText.setText(text);
    }

    /**
     * 设置回到顶部按钮的点击事件
     * 
     * @param l
     */
    protected void setOnBtnTopClickListener(View.OnClickListener l) {
        // Replaces the GotoTopClickListener set in initBodyView.
        mGotoTopImg.setOnClickListener(l);
    }

    /**
     * 点击置顶按钮后的执行方法，子类可以重写 默认为空实现
     */
    protected void setOnGotoTop() {
    }

    /**
     * 是否显示顶部按钮
     */
    public void showBtnTop(boolean isShow) {
        // Only GONE and VISIBLE are switched. A view that is INVISIBLE is left unchanged by both
        // branches, and the same holds for the other show methods below.
        if (isShow) {
            if (layoutTop.getVisibility() == View.GONE) {
                layoutTop.setVisibility(View.VISIBLE);
            }
        } else {
            if (layoutTop.getVisibility() == View.VISIBLE) {
                layoutTop.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示编辑框
     * 
     * @param isShow
     *            是否显示
     */
    protected void showEidtText(boolean isShow) {
        // Requires the toolbar, since mEditText is null without it.
        if (isShow) {
            if (mEditText.getVisibility() == View.GONE) {
                mEditText.setVisibility(View.VISIBLE);
            }
        } else {
            if (mEditText.getVisibility() == View.VISIBLE) {
                mEditText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示无wifi视图
     */
    public void showNoWifi(boolean isShow) {
        if (isShow) {
            if (mNoWifiView.getVisibility() == View.GONE) {
                mNoWifiView.setVisibility(View.VISIBLE);
            }
        } else {
            if (mNoWifiView.getVisibility() == View.VISIBLE) {
                mNoWifiView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示加载数据进度条
     * 
     * @param visibility
     *            是否显示
     */
    public void showProgressBar(boolean visibility) {
        if (visibility) {
            if (mLoadingView.getVisibility() == View.GONE) {
                mLoadingView.setVisibility(View.VISIBLE);
            }
        } else {
            if (mLoadingView.getVisibility() == View.VISIBLE) {
                mLoadingView.setVisibility(View.GONE);
            }
        }
    }
}
