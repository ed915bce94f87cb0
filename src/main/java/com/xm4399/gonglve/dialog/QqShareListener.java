/*
 * ShareSDK callback for QQ shares that only shows a toast for cancel, success or error.
 */
package com.xm4399.gonglve.dialog;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.xm4399.gonglve.util.CommonUtils;

import java.util.HashMap;

class QqShareListener implements PlatformActionListener {
    final ShareDialog shareDialog;

    QqShareListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    /**
     * None of these methods dismisses the dialog; shareQq already dismissed it right after
     * starting the share.
     */
    @Override
    public void onCancel(Platform platform, int action) {
        CommonUtils.showToast(shareDialog.context, "取消分享");
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        CommonUtils.showToast(shareDialog.context, "分享成功");
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        CommonUtils.showToast(shareDialog.context, "分享失败");
    }

}
