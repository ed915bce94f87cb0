/*
 * Tracks connectivity for the main screen by writing StoragePaths.networkType on each
 * CONNECTIVITY_CHANGE broadcast; SplashWaitRunnable polls that value. A Wi-Fi connection also
 * starts updateVerRun on a new thread, and any other connected type shows a toast. Each state
 * change calls updateAll on the app's hint registry. Broadcasts that arrive once the activity is
 * finishing are ignored.
 */
package com.xm4399.gonglve.action;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.StoragePaths;

class NetworkChangeReceiver extends BroadcastReceiver {
    final MainActivity activity;

    NetworkChangeReceiver(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!activity.isFinishing()) {
            if (this != null) {
                if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    // If the broadcast carries no networkInfo extra, networkType keeps its last
                    // value, yet the status line below still prints.
                    NetworkInfo netWorkInfo = intent.getParcelableExtra("networkInfo");
                    if (netWorkInfo != null) {
                        // networkType is 1 for Wi-Fi connected, 2 for another connected type, and 0
                        // otherwise. SplashWaitRunnable waits for 1.
                        if (netWorkInfo.getState().toString().equals("CONNECTED")) {
                            if (netWorkInfo.getTypeName().equals("WIFI")) {
                                StoragePaths.networkType = 1;
                                // A new thread is started for each Wi-Fi connected broadcast.
                                new Thread(activity.updateVerRun).start();
                            } else {
                                StoragePaths.networkType = 2;
                                CommonUtils.showToast(activity, "当前为移动网络，请注意数据流量的的使用!");
                            }
                            activity.app.getHintRegistry().updateAll();
                        } else {
                            StoragePaths.networkType = 0;
                            activity.app.getHintRegistry().updateAll();
                        }
                    }
                }
                // This prints for any broadcast received while the activity is not finishing,
                // whatever its action.
                System.out.println("当前网络状态" + StoragePaths.networkType);
            }
        }
    }
}
