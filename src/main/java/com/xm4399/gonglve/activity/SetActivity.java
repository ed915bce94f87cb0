/*
 * Settings screen. It shows the cache size, the app version, a dot when a stored server version
 * code is newer, and a login or logout label chosen from the stored user id. Taps on the listed
 * rows go through one onClick switch that opens other screens, clears the cache, shares, or
 * launches another app. The login label's own handler either opens the login panel through
 * showOperatePanel or confirms a logout that blanks the stored user keys. requestLogin posts a
 * LoginRequest to the application-wide request queue in MyApplication. The lifecycle hooks report
 * to com.e.a.b and ActivityCollector.
 */
package com.xm4399.gonglve.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.base.MyApplication;
import com.xm4399.gonglve.bean.UserBean;
import com.xm4399.gonglve.collector.ActivityCollector;
import com.xm4399.gonglve.dialog.ConfirmDialog;
import com.xm4399.gonglve.manager.CacheManager;
import com.xm4399.gonglve.manager.ShareManager;
import com.xm4399.gonglve.service.ApiUrls;
import com.xm4399.gonglve.util.AppUtils;
import com.xm4399.gonglve.util.DateUtils;
import com.xm4399.gonglve.util.SpUtils;
import com.xm4399.gonglve.util.ToastUtils;

/**
 * 设置页面SetActivity
 */
public class SetActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Rewritten after the cache is cleared, so the number shown matches what remains.
     */
    TextView cacheSizeText;//显示缓存大小
    /**
     * Its text acts as state: the click handler decides between login and logout by reading it.
     */
    TextView loginText;

    /**
     * 登录
     */
    final void requestLogin(final String password, cn.m4399.common.c.a_2 listener, final String userName) {
        // The request gets the user name through its response listener, and the password and the
        // given listener directly. Both listeners are built with this activity.
        String url = ApiUrls.getUrl("userLogin");
        //开始访问服务器
        LoginRequest apiRequest = new LoginRequest(this, 1, url, UserBean.class, null,
                new LoginResponseListener(this, userName), new LoginErrorListener(this), password, listener);
        // Goes on the shared queue held by MyApplication rather than on a queue owned by this
        // screen.
        MyApplication.requestQueue.add(apiRequest);
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        TextView title = (TextView) findViewById(R.id.title_text);
        title.setText("设置");

        cacheSizeText = (TextView) findViewById(R.id.set_catch_text);
        TextView versionText = (TextView) findViewById(R.id.set_version_text);
        // Read here and again after clearing the cache; the label shows the size in locale
        // file-size units.
        cacheSizeText.setText(Formatter.formatFileSize(this, CacheManager.getInstance().getCacheSize()));
        versionText.setText("当前版本" + AppUtils.getVersionName(this));

        // 检测版本并显示小红点
        ImageView dot = (ImageView) findViewById(R.id.set_version_dot);
        // An empty default means no server version has been stored, and then the dot stays as the
        // layout defines it. If the stored value parses to 12 and the installed code is 10, the
        // dot becomes visible; if they are equal, it does not.
        String serverVersion = SpUtils.getString("server_version_code", "");
        if (!serverVersion.equals("") && DateUtils.parseVersionCode(serverVersion) > AppUtils.getVersionCode(this)) {
            // 新版本比当前版本号大，表示检测到新版本
            dot.setVisibility(View.VISIBLE);
        }

        loginText = (TextView) findViewById(R.id.set_opt_text);
        // An empty uid means logged out and gives the label 登录; any other value gives 退出. The
        // click handler relies on exactly these two strings.
        String uid = SpUtils.getString("user_uid", "");
        if (uid.equals("")) {
            loginText.setText("登录");
        } else {
            loginText.setText("退出");
        }

        //实现ViewOnClickListener的这些点击事件
        findViewById(R.id.set_game_assistant).setOnClickListener(this);
        findViewById(R.id.set_catch_container).setOnClickListener(this);
        findViewById(R.id.set_function_introed).setOnClickListener(this);
        findViewById(R.id.set_feedback).setOnClickListener(this);
        findViewById(R.id.set_about).setOnClickListener(this);
        findViewById(R.id.set_share).setOnClickListener(this);

    }

    /**
     * 分享
     */
    private void share() {
        ShareManager.getInstance().share(this, "SetActivity");
    }

    /**
     * 设置监听
     */
    private void setListeners() {
        //返回按钮
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        //标题
        findViewById(R.id.title_text).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });

        //登录
        loginText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The text is trimmed before comparison; text that matches neither label does
                // nothing.
                String opt = loginText.getText().toString().trim();
                if (opt.equals("登录")) {
                    showOperatePanel();
                } else if (opt.equals("退出")) {
                    final ConfirmDialog dialog = new ConfirmDialog(SetActivity.this);
                    dialog.setTitle("温馨提示");
                    dialog.setMessage("确定退出当前登录账号吗？");
                    dialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Logout blanks uid, name, token and password. The empty uid is what
                            // initViews checks on the next open to show 登录.
                            loginText.setText("登录");
                            SpUtils.putString("user_uid", "");
                            SpUtils.putString("username", "");
                            SpUtils.putString("user_loginToken", "");
                            SpUtils.putString("user_password", "");
                            ToastUtils.showToast("已退出");
                            dialog.dismiss();
                        }
                    });
                    dialog.setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();

                }
            }
        });
    }

    /**
     * 显示登录对话框
     */
    final void showOperatePanel() {
        // Passes a LoginCallback bound to this activity to the login panel call.
        cn.m4399.operate.a_2.a().a(this, new LoginCallback(this));
    }

    /**
     * 显示清除缓存对话框
     */
    protected void showClearCacheDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle("温馨提示");
        dialog.setMessage("确定清除缓存吗？");
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //缓存清除管理
                CacheManager.getInstance().clearCache(SetActivity.this);
                // The size is read again after clearing, and the label shows the new value in
                // file-size units.
                cacheSizeText.setText(Formatter.formatFileSize(SetActivity.this, CacheManager.getInstance().getCacheSize()));
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog cannot be dismissed by the back key or outside touches, so the cache is
        // cleared only by pressing 确定.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 点击监听
     *
     * @param v 界面中控件
     */
    @Override
    public void onClick(View v) {
        // Ids not listed here fall through with no action.
        switch (v.getId()) {
            case R.id.set_game_assistant:
                //游戏盒子
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.m4399.gamecenter");
                if (intent != null) {
                    startActivity(intent);
                } else {
                    ToastUtils.showToast("您还未安装示例游戏盒，赶紧下载安装下吧");
                }
                break;
            case R.id.set_catch_container:
                //清除缓存
                showClearCacheDialog();
                break;
            case R.id.set_feedback:
                //意见反馈
                startActivity(new Intent(SetActivity.this, FeedBackActivity.class));
                break;
            case R.id.set_function_introed:
                //功能介绍
                startActivity(new Intent(SetActivity.this, FunctionIntroducedActivity.class));
                break;
            case R.id.set_share:
                //分享
                share();
                break;
            case R.id.set_about:
                //关于页面
                startActivity(new Intent(SetActivity.this, AboutActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);

        // initViews must come first because setListeners uses the loginText field that initViews
        // assigns.
        initViews();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the shared collector on destroy.
        ActivityCollector.removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.e.a.b.b(getClass().getSimpleName());
        com.e.a.b.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The calls made here mirror those in onPause, with the name and the activity swapped
        // between a and b.
        com.e.a.b.a(getClass().getSimpleName());
        com.e.a.b.b(this);
    }
}
