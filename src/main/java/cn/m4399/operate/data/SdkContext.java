/*
 * Process-wide store shared by the SDK: the app context, the host activity, the login callback,
 * the current user, the init config, and a Volley request queue with its disk cache. getHttpClient
 * and getDiskCache return null until init runs, while getUserInfo and getInitConfig create their
 * objects on first use. clearUserInfo drops the user and wipes the disk cache, and LoginAction
 * calls it at the start of each login.
 */
package cn.m4399.operate.data;

import android.app.Activity;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import cn.m4399.common.Logger;
import cn.m4399.operate.LoginCallback;

public class SdkContext {

    private static SdkContext instance;

    private Context context;

    private Activity activity;

    private UserInfo userInfo;

    private InitConfig initConfig;

    private RequestQueue httpClient;

    private DiskBasedCache diskCache;

    private LoginCallback loginCallback;

    public static SdkContext getInstance() {
        synchronized (SdkContext.class) {
            if (null == instance) {
                instance = new SdkContext();
            }
        }

        return instance;
    }

    private File getCacheDir(Context context) {
        final File filesDir = context.getFilesDir();

        File file = new File(filesDir.getAbsoluteFile() + File.separator
                + "m4399LoginSDK" + File.separator + "cache");

        // Yields null when the directory is missing and mkdirs fails.
        if (null == file || (!file.exists() && !file.mkdirs())) {
            // Cannot work.
            file = null;
        }
        return file;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void init(Context context) {
        this.context = context;

        // Disk cache directory
        diskCache = new DiskBasedCache(getCacheDir(context));
        diskCache.initialize();

        httpClient = new RequestQueue(diskCache, new BasicNetwork(new HurlStack()));
        // start launches Volley's dispatcher threads, so requests added after init get processed.
        httpClient.start();

        // Print the sdk version
        Logger.verbose("M4399LoginSDK Version Code : 1.0.1.1");
    }

    public void setLoginCallback(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }

    public UserInfo getUserInfo() {
        if (null == userInfo) {
            userInfo = new UserInfo();
        }

        return userInfo;
    }

    public InitConfig getInitConfig() {
        // Built on first call; its constructor loads the cached config or the defaults.
        if (null == initConfig) {
            initConfig = new InitConfig();
        }
        return initConfig;
    }

    public RequestQueue getHttpClient() {
        return httpClient;
    }

    public DiskBasedCache getDiskCache() {
        return diskCache;
    }

    public void clearUserInfo() {
        userInfo = null;
        // The null check covers calls made before init.
        if (null != diskCache) {
            diskCache.clear();
        }
    }

    public LoginCallback getLoginCallback() {
        return loginCallback;
    }
}
