/*
 * Volley string request that submits user feedback. getParams gathers the activity's contact and
 * problem text along with the app version, the device model with the OS release and SDK, and the
 * telephony device id.
 */
package com.xm4399.gonglve.action;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.xm4399.gonglve.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class FeedBackRequest extends StringRequest {
    final FeedBackActivity activity;

    FeedBackRequest(FeedBackActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();

        // 问题类型
        map.put("type", "1");
        // 联系方式
        map.put("contact", activity.mstrContact);
        // 应用版本
        map.put("version", CommonUtils.getVersionName(activity));
        // 系统
        map.put("os", Build.MODEL  + ", " + Build.VERSION.RELEASE + ", " + Build.VERSION.SDK);
        // 客户端ＩＤ
        map.put("client_id", ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId());
        //问题
        map.put("content", activity.mProblem);

        return map;
    }
}
