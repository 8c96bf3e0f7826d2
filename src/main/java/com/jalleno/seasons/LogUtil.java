/*
 * Static shortcut that sends debug-level messages through Logger.d.
 */
package com.jalleno.seasons;

public final class LogUtil {
    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Logger.d(tag, msg);
    }
}
