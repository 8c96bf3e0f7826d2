/*
 * Tells whether a click came too soon after the previous one, using one timestamp shared by the
 * whole app.
 */
package com.jalleno.seasons;

import android.os.SystemClock;

/** Drops a click that follows the last one within 500 ms. */
public final class ClickGuard {
    private static long lastClick;

    private ClickGuard() {
    }

    public static synchronized boolean isFast() {
        long now = SystemClock.uptimeMillis();
        // The first click (lastClick still 0) is never fast, and neither is a reading earlier than
        // lastClick. The time is stored even for a dropped click, so taps every 400 ms keep being
        // dropped.
        boolean fast = lastClick != 0 && now >= lastClick && now - lastClick < 500;
        lastClick = now;
        return fast;
    }

    public static boolean isFastClick() {
        return isFast();
    }
}
