/*
 * Both methods lock on the class, so other threads see the flag once init has returned.
 */
package com.jalleno.seasons;

/** Set-up of the money-strategy screen's data; {@link #init()} runs it once however often it is called. */
public final class StrategyManager {
    private static boolean initialized;

    private StrategyManager() {
    }

    public static synchronized void init() {
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }
}
