/*
 * Holds the remote init settings (status, login URL template, callback URL), cached as JSON
 * through JsonCache. The constructor loads the cache and falls back to built-in defaults when that
 * fails. fetchConfig requests fresh settings, and InitConfigCallback applies and saves them
 * through loadConfig. needUpdate is what LoginAction uses to choose between SDK and web login.
 */
package cn.m4399.operate.data;

import org.json.JSONException;
import org.json.JSONObject;

import cn.m4399.common.api.ApiRequest;
import cn.m4399.common.api.JsonCache;

public class InitConfig extends JsonCache {

    private final String configUrl = "http://sdk.example/resource/game_center.htm";

    private final String cacheKey = "M4399_LOGIN_SDK_INITCONFIG_CACHE";

    private String status, loginUrl, callbackUrl;

    boolean loaded;

    public InitConfig() {
        // Defaults are used only when loadCache returns false; status "up" makes needUpdate false.
        if (!loadCache()) {
            status = "up";
            loginUrl = "https://login.example/oauth2/authorize.do?client_id=%s&redirect_uri=%s&response_type=%s&auth_action=%s&show_topbar=false";
            callbackUrl = "http://sdk.example/resource/images/login_mask.png";
        }
    }

    public void fetchConfig(InitListener listener) {
        new ApiRequest<>(0, configUrl,
                new InitConfigCallback(this, listener)).send();
    }

    @Override
    public void applyCache(JSONObject object) {
        // Missing keys and empty strings are skipped, so each field keeps its earlier value; e.g.
        // {"status":""} leaves status as it was.
        if (object.has("status")) {
            String tempStatus = object.optString("status", "");
            if (!tempStatus.equals("")) {
                status = tempStatus;
            }
        }

        if (object.has("login_and_register_url")) {
            String tempLoginUrl = object.optString("login_and_register_url", "");
            if (!tempLoginUrl.equals("")) {
                loginUrl = tempLoginUrl;
            }
        }

        if (object.has("callback_url")) {
            String tempCallbackUrl = object.optString("callback_url", "");
            if (!tempCallbackUrl.equals("")) {
                callbackUrl = tempCallbackUrl;
            }
        }

    }

    @Override
    public final JSONObject buildCacheJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("status", status);
            json.put("login_and_register_url", loginUrl);
            json.put("callback_url", callbackUrl);

        } catch (JSONException e) {
            // On failure the partly filled object is still returned.
            e.printStackTrace();
        }

        return json;
    }

    public void loadConfig(JSONObject obj) {
        applyCache(obj);

        saveCache(obj);
    }

    @Override
    public String getCacheKey() {
        return cacheKey;
    }

    public boolean needUpdate() {
        // True for null or any value other than "up", including "UP".
        return null == status || !status.equals("up");
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }
}
