/*
 * Handles requests passed in by the wechat handler base class: one starts this app's launch
 * activity, the other shows attached text in a toast.
 */
package com.xm4399.gonglve.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**
 * 接收微信的分享返回
 */
public class WXEntryActivity extends WechatHandlerActivity {

    /**
     * 收到微信请求时启动本应用
     */
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        // Starts whatever activity the package manager names as this package's launcher.
        Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
        startActivity(iLaunchMyself);
    }


    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        // Only a WXAppExtendObject payload is shown, as its extInfo in a short toast; a null
        // message, a null payload or any other payload type is ignored.
        if (msg != null && msg.mediaObject != null && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
            Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
        }
    }
}
