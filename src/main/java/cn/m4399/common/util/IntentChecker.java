/*
 * Checks whether any installed activity handles the OAuth intent action, by resolving an Intent
 * with the SDK context's package manager.
 */
package cn.m4399.common.util;

import android.content.Intent;

import cn.m4399.operate.data.SdkContext;

public class IntentChecker {
    public static final boolean isOauthAvailable() {
        return canResolve("com.m4399.gamecenter.action.OAUTH");
    }
    
    private static final boolean canResolve(String action) {
        return new Intent(action).resolveActivity(SdkContext.getInstance().getContext()
                .getPackageManager()) != null;
    }
}
