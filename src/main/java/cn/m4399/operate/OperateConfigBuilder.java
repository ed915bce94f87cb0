/*
 * Fluent builder for LoginConfig; build falls back to the app name when no display name was set.
 */
package cn.m4399.operate;

public class OperateConfigBuilder {

    private int screenType = 0;

    private String appName;

    private String displayName;

    private boolean debug;

    private LoginConfig config;

    public LoginConfig build() {
        if (null == displayName) {
            displayName = appName;
        }
        config = new LoginConfig(screenType, appName, displayName, debug);

        return config;
    }

    public OperateConfigBuilder setScreenType(int screenType) {
        // Only 0, 1, 6 or 7 are kept; any other value, e.g. 3, is ignored and the previous type, 0
        // by default, stays.
        if (screenType == 0 || screenType == 1 || screenType == 6
                || screenType == 7) {
            this.screenType = screenType;
        }

        return this;
    }


    public OperateConfigBuilder setAppName(String appName) {
        this.appName = appName;

        return this;
    }

}
