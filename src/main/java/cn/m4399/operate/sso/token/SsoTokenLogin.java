package cn.m4399.operate.sso.token;

import android.content.Intent;
import android.text.TextUtils;

import cn.m4399.common.Logger;
import cn.m4399.common.controller.dialog.ProgressDialog;
import cn.m4399.common.api.ApiListener;
import cn.m4399.common.api.ApiRequest;
import cn.m4399.common.api.HeaderMap;
import cn.m4399.common.util.ResourceUtil;
import cn.m4399.operate.OperateSdk;
import cn.m4399.operate.data.LoginResult;
import cn.m4399.operate.data.SdkContext;
import cn.m4399.operate.data.UserInfo;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Uses the gbox [refresh_token] from the intent to log in on the server.
 */
public class SsoTokenLogin extends ApiListener {
    /**
     * Passed as the display limit of the validating progress dialog, in milliseconds (8000 = 8 s).
     */
    private final long timeoutMs = 8000;
    private Intent intent;
    private String refreshToken;
    private String accountType;
    private String userId;
    private SsoCallback callback;

    public SsoTokenLogin(Intent intent, SsoCallback callback) {
        this.intent = intent;
        this.callback = callback;
    }

    /**
     * Extract the arguments from intent.
     *
     * @return Whether all the arguments are valid.
     */
    private boolean parseExtras() {
        // A null intent, or a missing or empty refresh_token, account_type or uid, makes the login
        // fail before any request is sent.
        if (null != intent) {
            refreshToken = intent.getStringExtra("refresh_token");
            accountType = intent.getStringExtra("account_type");
            userId = "";

            try {
                if (intent.hasExtra("uid")) {
                    // The [uid] from gbox may be integer or string, consider both.
                    userId = intent.getStringExtra("uid");
                    // A uid stored as a number makes getStringExtra return null, so the numeric
                    // value is used: 12345L becomes "12345". A numeric uid of 0 becomes "0",
                    // which passes the check below.
                    Object rawUid = intent.getExtras().get("uid");
                    userId = TextUtils.isEmpty(userId) && null != rawUid ?
                            String.valueOf(rawUid) : userId;
                }
            } catch (Exception e) {
                // Any failure here leaves userId as "", which fails the check below.
                Logger.error("Fail to retrieve uid from the intent: " + e.getMessage());
            }

            return !TextUtils.isEmpty(refreshToken) && !TextUtils.isEmpty(accountType)
                    && !TextUtils.isEmpty(userId);
        }

        return false;
    }

    @Override
    protected Object parseResult(JSONObject json) {
        // The parsed result is the server's message, or "" when the response has none.
        return extractMessage(json);
    }

    protected String extractMessage(JSONObject json) {
        return json.optString("message", "");
    }

    public void start() {
        if (parseExtras()) {
            // The token is read again from the intent; parseExtras has already checked it is
            // non-empty.
            HeaderMap header = new HeaderMap(userId);

            header.put("refresh_token", intent.getStringExtra("refresh_token"));

            String tokenUrl = buildRefreshUrl(
                    OperateSdk.getInstance().getConfig().getClientId(),
                    intent.getStringExtra("refresh_token")
            );
            ApiRequest<?> req = new ApiRequest<>(0, tokenUrl, this);
            req.send();
            // The dialog is shown after sending; deliverResult dismisses it on every outcome.
            ProgressDialog.showProgressTimed(SdkContext.getInstance().getActivity(),
                    ResourceUtil.getStringByName("m4399loginsdk_login_on_validating_token"),
                    false, timeoutMs);
        } else {
            // Called when the start Intent hasn't results from gbox.
            deliverResult(new LoginResult(275,
                    ResourceUtil.getStringId("m4399loginsdk_login_failure_gbox_sso_result_error")),
                    new UserInfo());
        }
    }

    /**
     * Formats the token refresh url.
     */
    private String buildRefreshUrl(String clientID, String refreshToken) {
        return String.format("https://login.example/oauth2/token.do?"
                        + "grant_type=REFRESH_TOKEN_WITHOUT_SECRET&client_id=%s&refresh_token=%s"
                        + "&redirect_uri=http://home.example",
                clientID, android.net.Uri.encode(refreshToken));
    }

    /**
     * Callback is failed to send request, like client timeout.
     */
    @Override
    public void onError(VolleyError t) {
        // Reported with the same code as the other failures, using the network error message.
        deliverResult(new LoginResult(275,
                ResourceUtil.getStringId("m4399loginsdk_login_network_error")), new UserInfo());
    }

    /**
     * Failed to validate gbox's [refresh_token], callback here receive the error
     * code from server.
     */
    @Override
    public void onFailure(Object failure) {
        failWith((String) failure);
    }

    public void failWith(String message) {
        deliverResult(new LoginResult(275, message),
                new UserInfo());
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    /**
     * Login success, deliver the result to caller.
     */
    @Override
    public void onSuccess(Object resp) {
        deliverSuccess((JSONObject) resp);
    }

    @Override
    protected boolean isSuccess(JSONObject json) {
        // Any response carrying a uid field counts as success, whatever else it contains.
        return json.optString("uid", null) != null;
    }

    @Override
    public void release() {
        super.release();
    }

    /**
     * Build the result to deliver to caller activity.
     */
    public void deliverSuccess(JSONObject json) {
        // This fills the shared SdkContext instance, so the caller receives the same object that
        // other code reads.
        UserInfo uinfo = SdkContext.getInstance().getUserInfo();

        // Load info from back end.
        uinfo.loadFromJson(json);
        deliverResult(new LoginResult(257,
                        ResourceUtil.getStringId("m4399loginsdk_login_success_gbox")),
                uinfo);
    }

    /**
     * Dismisses the progress dialog and delivers the result to caller.
     */
    private void deliverResult(LoginResult result, UserInfo uinfo) {
        // Runs on every outcome, including failures that happen before any dialog was shown.
        ProgressDialog.dismissCurrent();

        if (null != callback) {
            callback.onResult(result, uinfo);
        }
    }
}
