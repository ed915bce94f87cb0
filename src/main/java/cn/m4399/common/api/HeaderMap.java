/*
 * Mutable String-to-String header map; the one-argument constructor ignores its argument.
 */
package cn.m4399.common.api;

import java.util.HashMap;

public class HeaderMap extends HashMap<String, String> {
    public HeaderMap() {
    }
    
    public HeaderMap(String fuck) {
        this();
    }
}
