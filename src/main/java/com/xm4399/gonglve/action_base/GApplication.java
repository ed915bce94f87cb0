/*
 * Application subclass that holds app-wide shared instances. onCreate initialises the operate SDK,
 * creates the database and version directories, and builds the GuideDatabase. The request queue,
 * image helper, network monitor and hint registry are created on their first getter call and
 * reused afterwards. releaseHelpers drops four of them so that later getter calls build fresh
 * ones. localDb is the exception: it is created only in onCreate, so getLocalDb returns null after
 * a release.
 */
package com.xm4399.gonglve.action_base;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.xm4399.gonglve.dialog.GuideDatabase;
import com.xm4399.gonglve.dialog.NetworkMonitor;
import com.xm4399.gonglve.dialog.VisibilityManager;
import com.xm4399.gonglve.helper.ImageLoaderHelper;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.StoragePaths;

public class GApplication extends Application {
    private NetworkMonitor timer;
    private RequestQueue requestQueue;
    // 图片帮助类
    private ImageLoaderHelper imageHelper;
    // 缓存管理类
    private GuideDatabase localDb;
    // 无wifi界面和notitopbar的登记
    private VisibilityManager hintRegistry;

    private cn.m4399.operate.OperateSdk operateSdk;

    private int orientation = 1;

    public ImageLoaderHelper getImageHelper() {
        if (imageHelper == null) {
            imageHelper = new ImageLoaderHelper(this);
        }
        return imageHelper;
    }

    public GuideDatabase getLocalDb() {
        return localDb;
    }

    // 释放各个帮助类实例
    public void releaseHelpers() {
        imageHelper = null;
        localDb = null;
        requestQueue = null;
        hintRegistry = null;
    }

    public RequestQueue getRequestQueue() {
        // Volley.newRequestQueue creates and starts a queue. Every BaseFragment and
        // GFragmentActivity shares this one until releaseHelpers clears it.
        if (requestQueue == null) {
            // 初始化QS，短期所有的使用，都使用本QS
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }

    public NetworkMonitor getTimer() {
        if (timer == null) {
            timer = new NetworkMonitor(this);
        }
        return timer;
    }

    public VisibilityManager getHintRegistry() {
        if (hintRegistry == null) {
            hintRegistry = new VisibilityManager();
        }
        return hintRegistry;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initOperateSdk();
        // Runs after SDK init and before the database object is built, so the database directory
        // exists when GuideDatabase is created.
        clearCacheDirs();
        localDb = new GuideDatabase(this);
    }

    /**
     * 处理本地数据库和应用更新的缓存目录
     */
    private void clearCacheDirs() {
        // Only creates the two directories through CommonUtils.createDirectory; nothing here
        // deletes files.
        CommonUtils.createDirectory(StoragePaths.databaseDir);
        CommonUtils.createDirectory(StoragePaths.versionDir);
    }

    private void initOperateSdk() {
        operateSdk = cn.m4399.operate.OperateSdk.getInstance();
        // The screen type comes from the orientation field, which nothing here changes.
        cn.m4399.operate.LoginConfig config = new cn.m4399.operate.OperateConfigBuilder()
                .setScreenType(orientation)
                .setAppName("YOUR_OPERATE_APP_KEY").build();
        operateSdk.init(getApplicationContext(), config);
    }
}
