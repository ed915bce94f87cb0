/*
 * Hands the caller a login outcome and the matching UserInfo.
 */
package cn.m4399.operate;

import cn.m4399.common.api.ApiResult;
import cn.m4399.operate.data.UserInfo;

public interface LoginCallback {

    public void onResult(ApiResult result, UserInfo info);

}
