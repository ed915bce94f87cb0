/*
 * Receives the outcome of a gbox token login: an ApiResult and the UserInfo it refers to.
 */
package cn.m4399.operate.sso.token;

import cn.m4399.common.api.ApiResult;
import cn.m4399.operate.data.UserInfo;

public interface SsoCallback {
    void onResult(ApiResult result, UserInfo uinfo);
}
