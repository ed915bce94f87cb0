/*
 * Holds a result code and message set in the constructor; subclasses can still reassign the
 * protected fields.
 */
package cn.m4399.common.api;

public abstract class ApiResult {
    protected int code;
    protected String message;

    public ApiResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
