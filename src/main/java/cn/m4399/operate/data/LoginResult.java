/*
 * ApiResult whose message is given directly or looked up from a string resource id through
 * ResourceUtil.
 */
package cn.m4399.operate.data;

import cn.m4399.common.api.ApiResult;
import cn.m4399.common.util.ResourceUtil;

public class LoginResult extends ApiResult {

    public LoginResult(int code, int resId) {
        super(code, ResourceUtil.getStringById(resId));
    }

    public LoginResult(int code, String msg) {
        super(code, msg);
    }

}
