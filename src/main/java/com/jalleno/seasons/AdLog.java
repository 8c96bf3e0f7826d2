/*
 * Debug logging helper that puts "ad:" before every tag, so tag "loader" logs under "ad:loader"; d
 * only forwards to log.
 */
package com.jalleno.seasons;

/** Log of the ad flows (tag "ad:" + the caller's tag). */
public final class AdLog {
    private AdLog() {
    }

    public static void log(String tag, String msg) {
        Logger.d("ad:" + tag, msg);
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }
}
