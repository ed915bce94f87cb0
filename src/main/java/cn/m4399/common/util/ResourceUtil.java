/*
 * Looks up resource ids by name and type through Resources.getIdentifier against the package
 * stored by init. init must run before any lookup, since every method reads the static context.
 * The typed getters only fix the type string, and the string getters turn the id into text.
 */
package cn.m4399.common.util;

import android.content.Context;

public class ResourceUtil {
    private static Context context;
    private static String packageName;

    /** 初始化 ResourceUtil */
    public static void init(Context context) {
        // Only the application context is stored, so a passed Activity is not held by this static
        // field.
        ResourceUtil.context = context.getApplicationContext();
        packageName = context.getPackageName();
    }
    
    /** 根据字符串名，获取对应的 resId 值 */
    public static int getResourceId(String name, String type) {
        // getIdentifier returns 0 when nothing matches, e.g. getViewId for an unknown name.
        return context.getResources().getIdentifier(name, type, packageName);
    }

    public static int getStringId(String name) {
        return getResourceId(name, "string");
    }

    public static String getStringValue(String name) {
        // An unknown name gives id 0, for which getString throws Resources.NotFoundException.
        return context.getString(getResourceId(name, "string"));
    }

    public static String getStringById(int id) {
        return context.getString(id);
    }

    public static String getStringByName(String name) {
        return context.getString(getStringId(name));
    }

    public static int getDrawableId(String name) {
        return getResourceId(name, "drawable");
    }

    public static int getLayoutId(String name) {
        return getResourceId(name, "layout");
    }

    public static int getViewId(String name) {
        return getResourceId(name, "id");
    }

    public static int getStyleId(String name) {
        return getResourceId(name, "style");
    }

    public static int getColorId(String name) {
        return getResourceId(name, "color");
    }

    public static int getBoolId(String name) {
        return getResourceId(name, "bool");
    }

    public static int getIntegerId(String name) {
        return getResourceId(name, "integer");
    }

    public static int getDimenId(String name) {
        return getResourceId(name, "dimen");
    }

    public static int getAttrId(String name) {
        return getResourceId(name, "attr");
    }
}
