/*
 * Shows a confirm/cancel popup built from an AlertEntity and, when its confirm action leads to a
 * login, registers the logged-in user with the server. show() creates the AlertDialog, puts the
 * del_popup layout in its window, fills the texts and attaches ConfirmClickListener and
 * CancelClickListener. Those listeners read the package-visible fields context, dialog, entity,
 * loginManager and userInfo. initUser queues a signed UserInitRequest, and UserInitSuccessListener
 * passes the returned user to saveUser, which writes it to the application's local database.
 */
package com.xm4399.gonglve.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.xm4399.gonglve.R;
import com.xm4399.gonglve.action_base.GApplication;
import com.xm4399.gonglve.bean.AlertEntity;
import com.xm4399.gonglve.bean.Users;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.Md5Util;
import com.xm4399.gonglve.util.StoragePaths;

/**
 * 自定义alert
 */
public class AlertPopup {
    private TextView contentView, cancelView, confirmView, titleView;
    private View view;
    Context context;
    /**
     * Created in show(); the click listeners dismiss it, and they are attached only there.
     */
    AlertDialog dialog;
    AlertEntity entity;
    /**
     * Filled by ConfirmClickListener when the entity type is needLogin; null before that.
     */
    cn.m4399.operate.OperateSdk loginManager;
    /**
     * Set only by the four-argument constructor; initUser adds its request here.
     */
    private RequestQueue requestQueue;

    /**
     * Both constructors cast the application context to GApplication, so the app must run with
     * that Application class.
     */
    private GuideDatabase userCache;
    /**
     * Written by LoginListener after a successful login; set only by the four-argument
     * constructor.
     */
    com.xm4399.gonglve.util.AppPreferences userInfo;

    /**
     * Leaves requestQueue and userInfo null.
     */
    public AlertPopup(Context context, AlertEntity entity) {
        this.context = context;
        this.entity = entity;
        userCache = ((GApplication) context.getApplicationContext()).getLocalDb();
    }

    public AlertPopup(Context context, AlertEntity entity, RequestQueue requestQueue, com.xm4399.gonglve.util.AppPreferences userInfo) {
        this.context = context;
        this.entity = entity;
        this.requestQueue = requestQueue;
        this.userInfo = userInfo;
        userCache = ((GApplication) context.getApplicationContext()).getLocalDb();
    }

    /**
     * 保存initUser接口返回的用户信息
     */
    final boolean saveUser(Context context, Users.User user) {
        // Returns what the local database's saveObject reports; the context argument is not read.
        return userCache.saveObject(user);
    }

    /**
     * 将控件绑定到view对象并放置到dialog中
     */
    private void bindViews() {
        // Runs inside show() after view is inflated; the ids title, content, cannel and confirm
        // come from del_popup.
        titleView = (TextView) view.findViewById(R.id.title);
        contentView = (TextView) view.findViewById(R.id.content);
        cancelView = (TextView) view.findViewById(R.id.cannel);
        confirmView = (TextView) view.findViewById(R.id.confirm);
        // 控制标题显示
        if(entity.getTitle().equals("")) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(entity.getTitle());
        }
        contentView.setText(entity.getContent());
        cancelView.setText(entity.getCancelContent());
        confirmView.setText(entity.getConfirmContent());
    }

    /**
     * 绑定控件点击事件监听者
     */
    private void bindListeners() {
        // 点击确定事件
        confirmView.setOnClickListener(new ConfirmClickListener(this));
        // 点击取消事件
        cancelView.setOnClickListener(new CancelClickListener(this));
    }

    /**
     * 显示dialog
     */
    public void show() {
        // With a null context nothing is built and dialog stays null.
        if(context != null) {
            dialog = new AlertDialog.Builder(context).create();
            // 设置点击alertdialog外是否消失
            dialog.setCanceledOnTouchOutside(true);
            // The dialog is shown before its window is sized and given its content.
            dialog.show();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = StoragePaths.screenWidth;
            // Full stored screen width, and height divided by 3.5, e.g. 1920 / 3.5 = 548.57, cast
            // down to 548 pixels.
            lp.height = (int) (StoragePaths.screenHeight / 3.5);
            window.setAttributes(lp);
            // Inflated with a null parent, so the size comes from lp above rather than the XML
            // root's layout params.
            view = LayoutInflater.from(context).inflate(R.layout.del_popup, null);
            window.setContentView(view);
            bindViews();
            // Must follow bindViews, which finds the views the listeners are set on.
            bindListeners();

        }
    }
    protected void initUser(cn.m4399.operate.data.UserInfo user) {
        String key = "";
        DesCipher descipher = new DesCipher("CIPHER_KEY_PLACEHOLDER");
        try {
            key = descipher.decryptHexString("2cb99f6d00beee053a3cb33201a502fd9e4704e950661de1cdcfe816e5170604cc7448be05d937a6");
        } catch (Exception e) {
            // On a decryption failure the exception is only printed and signing goes on with the
            // initial key.
            e.printStackTrace();
        }
        // 当前时间戳
        String currentTimeMillis = "" + CommonUtils.currentTimeMillis();
        // 生产token
        String token = Md5Util.md5(user.getAccessToken() + "|" + currentTimeMillis + "|" + user.getUid() + key);
        // 调用initUser接口，将返回的值进行保存
        UserInitRequest request = new UserInitRequest(this, 1, ApiUrls.buildUrl("userinit"), new UserInitSuccessListener(this),
                new UserInitErrorListener(this), user, currentTimeMillis, token);
        // 将请求添加
        requestQueue.add(request);
    }

}
