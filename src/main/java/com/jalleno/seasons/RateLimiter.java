/*
 * Reads its level and window start from serverConfig.prefs under keys made of the prefix and a
 * fixed name, so limiters with different prefixes keep separate state.
 */
package com.jalleno.seasons;

/**
 * Back-off of the event uploader. Each level is {window ms, answers before easing, sends per
 * window}; a higher level is stricter. The level rises when the server asks to back off and
 * eases after enough good answers; it is kept in the server settings.
 */
public class RateLimiter {
    public static long[][] levels = {
            {10000, 5, 10},
            {60000, 5, 3},
            {300000, 5, 1},
    };

    public final String prefix;
    public final ServerConfig serverConfig;
    public long lastTime;
    public int level;
    public int count;
    public int failCount;
    public long windowStart;

    public RateLimiter(String prefix, ServerConfig serverConfig) {
        this.prefix = prefix;
        this.serverConfig = serverConfig;
        // The stored level is clamped to the table's rows, so 5 becomes 2 and -1 becomes 0.
        level = Math.min(levels.length - 1, Math.max(0,
                serverConfig.prefs.getInt(PrefKeys.buildKey(new StringBuilder(), prefix, "downgrade_index"), 0)));
        // Defaults to 0 when nothing is stored.
        windowStart = serverConfig.prefs.getLong(PrefKeys.buildKey(new StringBuilder(), prefix, "downgrade_time"), 0);
    }

    /** Off when the server settings turn the limit off. */
    public boolean isActive() {
        // A missing key counts as enabled.
        return serverConfig.prefs.getBoolean(PrefKeys.buildKey(new StringBuilder(), prefix, "limit_enabled"), true);
    }
}
