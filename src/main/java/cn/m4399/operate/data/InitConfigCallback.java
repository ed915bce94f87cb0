/*
 * ApiListener for the init-config request. handleResponse, reached through parseResult, marks the
 * config loaded, applies and saves a non-null response and then calls the InitListener. It returns
 * null, so onSuccess passes null to onLoginUrl, which does nothing, as does onLoaded.
 */
package cn.m4399.operate.data;

import org.json.JSONObject;

import cn.m4399.common.api.ApiListener;

class InitConfigCallback extends ApiListener {

    final InitConfig config;

    final InitListener callback;

    InitConfigCallback(InitConfig c, InitListener l) {
        config = c;
        callback = l;
    }

    @Override
    protected Object parseResult(JSONObject obj) {
        return handleResponse(obj);
    }

    @Override
    protected void onSuccess(Object object) {
        String loginAndRegisterUrl = (String) object;
        onLoginUrl(loginAndRegisterUrl);
    }

    protected void onLoginUrl(String loginUrl) {
    }

    @Override
    public void onData(Object page) {
        JSONObject result = (JSONObject) page;

        onLoaded(result);

    }

    protected String handleResponse(JSONObject object) {
        String loginUrl = null;


        // A null response skips loading and never calls onComplete.
        if (null != object) {
            config.loaded = true;

            config.loadConfig(object);

            callback.onComplete();
        }

        return loginUrl;
    }

    public void onLoaded(JSONObject object) {

    }
}
