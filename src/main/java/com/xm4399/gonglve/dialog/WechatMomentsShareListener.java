/*
 * ShareSDK callback for WeChat Moments shares: each outcome shows its toast and then dismisses the
 * share dialog, which shareWechatMoments left open while the share ran.
 */
package com.xm4399.gonglve.dialog;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.xm4399.gonglve.util.CommonUtils;

import java.util.HashMap;

class WechatMomentsShareListener implements PlatformActionListener {
    final ShareDialog shareDialog;

    WechatMomentsShareListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        CommonUtils.showToast(shareDialog.context, "取消分享");
        // Dismissing a Dialog that is already closed has no effect, so repeated callbacks do not
        // fail here.
        shareDialog.dialog.dismiss();
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        CommonUtils.showToast(shareDialog.context, "微信朋友圈分享成功");
        shareDialog.dialog.dismiss();
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        CommonUtils.showToast(shareDialog.context, "微信朋友圈分享失败");
        shareDialog.dialog.dismiss();
    }

}
