/*
 * Static front over android.util.Log: v, d, i and e call Log directly, and the word-named methods
 * only forward to them.
 */
package com.jalleno.seasons;

import android.util.Log;

/**
 * Log wrapper: every call takes a tag and a message. {@code log}, {@code debug} and {@code print}
 * are debug-level, {@code info} is info-level and {@code error} is error-level.
 */
public final class Logger {
    private Logger() {
    }

    public static void v(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log; the same
        // holds in d, i and e.
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * The aliases keep no logic of their own, so changing d also changes log, debug and print.
     */
    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void print(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }
}
