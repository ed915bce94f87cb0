/*
 * Network helpers: one reads a query parameter from a URL string, the other reports whether the
 * active network is connected or connecting.
 */
package cn.m4399.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.m4399.operate.data.SdkContext;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetUtil {
    
    /** 获取 URL 中的一个 Query 参数 */
    public static final String getQueryParam(String url, String param) {
        try {
            String decodedUrl = URLDecoder.decode(url, "UTF-8");
            // The whole URL is decoded before matching, and param is inserted as a regex; for
            // "p?a=1&b=x%20y" and param "b" the result is "x y", and a missing parameter yields
            // null.
            Matcher m = Pattern.compile("(?:^|[?&])" + param+"=([^&]*)(&|$)").matcher(decodedUrl);
            if (m.find()) {
                return m.group(1);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        
        return null;
    }

    public static boolean isNetworkConnected() {
        Context context = SdkContext.getInstance().getContext();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE); 
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }
}
