/*
 * Typed API callback; isSuccess accepts only a non-null response whose "code" string is "100", and
 * parseResult builds the failure value.
 */
package cn.m4399.common.api;

import com.a.a.ax;

import org.json.JSONObject;

public abstract class ApiListener<E> extends ax<JSONObject> {
    protected abstract E parseResult(JSONObject jo);
    
    protected abstract void onSuccess(E result);
    
    protected boolean isSuccess(JSONObject jo) {
        return jo != null && "100".equals(jo.optString("code"));
    }
}
