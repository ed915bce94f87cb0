/*
 * Writes SDK log lines through android.util.Log, keeping a message only when its priority is at or
 * above the static logLevel. error uses a fixed tag, while verbose builds its tag from the calling
 * class and method.
 */
package cn.m4399.common;

import android.util.Log;

public class Logger {
    /**
     * This is the lowest Android priority, so both error and verbose output pass the filter.
     */
    private static int logLevel = Log.VERBOSE;

    private static String callerTag() {
        final Throwable th = new Throwable();
        th.fillInStackTrace();

        StackTraceElement[] stackTraceElements = th.getStackTrace();
        String tag = "<unknown>";
        // Index 2 skips the frames of callerTag and verbose; for a caller frame "a.b.Outer$Inner"
        // in method "run" the tag becomes "Inner.run".
        for (int i = 2; i < stackTraceElements.length; i++) {
            Class<?> clazz = stackTraceElements[i].getClass();
            if (!clazz.equals(Logger.class)) {
                String callerClassName = stackTraceElements[i].getClassName();
                callerClassName = callerClassName.substring(callerClassName
                        .lastIndexOf('.') + 1);
                tag = callerClassName.substring(callerClassName
                        .lastIndexOf('$') + 1)
                        + "."
                        + stackTraceElements[i].getMethodName();
                break;
            }
        }
        return tag;
    }

    public static void error(String message) {
        if (Log.ERROR >= logLevel) {
            Log.e("4399SDK", message);
        }
    }

    public static void verbose(String message) {
        if (Log.VERBOSE >= logLevel) {
            final String tag = callerTag();
            String msg = (message == null ? "null" : message);

            Log.v("4399SDK-" + tag, msg);
        }
    }
}
