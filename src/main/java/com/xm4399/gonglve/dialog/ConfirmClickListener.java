/*
 * Handles the confirm button by dismissing the dialog first and then branching on the entity's
 * type string: needLogin starts the operate SDK login, playvideo posts an EventBus event, and
 * browser opens the entity's URL. Any other type only dismisses.
 */
package com.xm4399.gonglve.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.xm4399.gonglve.util.CommonUtils;

import de.greenrobot.event.EventBus;

class ConfirmClickListener implements View.OnClickListener {
    final AlertPopup popup;

    ConfirmClickListener(AlertPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dialog.dismiss();
        // getType() must not be null; types are matched exactly and case-sensitively.
        if(popup.entity.getType().equals("needLogin")) {// 用户登录事件
            popup.loginManager = cn.m4399.operate.OperateSdk.getInstance();
            // The context is cast to Activity, so needLogin popups need an Activity context.
            popup.loginManager.login((Activity) popup.context, new LoginListener(this));
        } else if(popup.entity.getType().equals("playvideo")) {// 播放视频事件
            EventBus.getDefault().post(156652);// 发送通知，播放视频
        } else if(popup.entity.getType().equals("browser")) {// 跳转浏览器事件
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(popup.entity.getUrl());
            intent.setData(content_url);
            try {
                popup.context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                CommonUtils.showToast(popup.context, "没有可以打开该链接的应用");
            }
        }
    }
}
