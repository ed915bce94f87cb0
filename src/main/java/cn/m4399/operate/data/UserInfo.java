/*
 * Logged-in user's fields, filled either from a query string (loadFromString) or from a JSON
 * object (loadFromJson). Each loader overwrites all six fields and returns the login flag, which
 * becomes true once an access token is found. toString prints every field, token included, in one
 * bracketed line.
 */
package cn.m4399.operate.data;

import org.json.JSONObject;

import cn.m4399.common.util.NetUtil;

public class UserInfo {

    private String uid;

    private String username;

    private String nick;

    private String scope;

    private String expiresIn;

    private String accessToken;

    private boolean isLogin;

    private final String cacheKey = "M4399_LOGIN_SDK_USERINFO_CACHE";

    public String getUid() {
        return uid;
    }

    /**
     * Fields come from NetUtil.getQueryParam; the display_name parameter fills nick.
     */
    public boolean loadFromString(String contents) {
        uid = NetUtil.getQueryParam(contents, "uid");
        username = NetUtil.getQueryParam(contents, "username");
        nick = NetUtil.getQueryParam(contents, "display_name");
        scope = NetUtil.getQueryParam(contents, "scope");
        expiresIn = NetUtil.getQueryParam(contents, "expires_in");
        accessToken = NetUtil.getQueryParam(contents, "access_token");

        // Any non-null token counts as logged in here, whereas loadFromJson needs a non-empty one.
        if (null != accessToken) {
            setLogin(true);
        }

        return isLogin;
    }

    /**
     * Missing keys read as empty strings.
     */
    public boolean loadFromJson(JSONObject obj) {
        uid = obj.optString("uid", "");
        username = obj.optString("username", "");
        nick = obj.optString("nick", "");
        accessToken = obj.optString("access_token", "");
        scope = obj.optString("scope", "");
        expiresIn = obj.optString("expires_in", "");

        // Neither loader sets the flag back to false, so a load without a token after a successful
        // one still returns true.
        if (accessToken.length() > 0) {
            setLogin(true);
        }

        return isLogin;
    }

    /**
     * Stores and returns the flag; only the two loaders call it, always with true.
     */
    private boolean setLogin(boolean login) {
        if (this.isLogin != login) {
            this.isLogin = login;
        }

        return this.isLogin;
    }

    /**
     * 获取用户名
     *
     * @return 用户名
     */
    public String getUsername() {
        return username;
    }

    /**
     * 获取昵称
     *
     * @return 昵称
     */
    public String getNick() {
        return nick;
    }

    /**
     * 获取access token
     *
     * @return access token
     */
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append("Uid : ").append(uid);
        builder.append(" , ");
        builder.append("Username : ").append(username);
        builder.append(" , ");
        builder.append("Usernick : ").append(nick);
        builder.append(" , ");
        builder.append("Scope : ").append(scope);
        builder.append(" , ");
        builder.append("ExpiresIn : ").append(expiresIn);
        builder.append(" , ");
        builder.append("AccessToken : ").append(accessToken);
        builder.append(" , ");
        builder.append("IsLogin : ").append(isLogin);
        builder.append("]");

        return builder.toString();
    }

}
