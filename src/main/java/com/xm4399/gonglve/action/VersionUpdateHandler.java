/*
 * Reacts to a found update on the Looper it is given. It shows "current  >  latest" in the version
 * label and opens the install dialog for the downloaded apkFile. It then starts a
 * DelayedToastRunnable, which messages toashHandler about half a second later.
 */
package com.xm4399.gonglve.action;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.xm4399.gonglve.dialog.ApkDownloadTask;

/**
 * 版本更新处理Handler
 *
 */
class VersionUpdateHandler extends Handler {

    final SetActivity activity;

    VersionUpdateHandler(SetActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.tvVersionName.setText(new StringBuilder(
                String.valueOf(activity.mCurrentVersionName)).append("  >  ").append(
                activity.mServerLatestVersionName).toString());
        ApkDownloadTask.showInstallDialog(activity, activity.apkFile);
        // 延时后通知toashHandler
        new Thread(new DelayedToastRunnable(this)).start();
        super.handleMessage(msg);
    }
}
