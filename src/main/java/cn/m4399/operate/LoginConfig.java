/*
 * Holds the orientation and client id given to the constructor and returns them through getters;
 * there are no setters.
 */
package cn.m4399.operate;

public class LoginConfig {

    private int orientation;

    private String clientId;

    public LoginConfig(int orientation, String clientId, String displayName, boolean debug) {
        this.orientation = orientation;
        this.clientId = clientId;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getClientId() {
        return clientId;
    }
}
