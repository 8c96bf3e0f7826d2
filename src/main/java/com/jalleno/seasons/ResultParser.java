/*
 * The instance holds only lastError. parse is static and writes that field through INSTANCE, so
 * every caller in the app shares one last error.
 */
package com.jalleno.seasons;

/**
 * Unwraps results handed back by loaders. A result that is a Throwable counts as a failure: it is
 * kept as the last error and parses to null. Screens clear the last error with {@link #reset()}
 * when they come back to the front.
 */
public final class ResultParser {
    private static final ResultParser INSTANCE = new ResultParser();

    public Throwable lastError;

    private ResultParser() {
    }

    public static ResultParser getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public static <T> T parse(Object result) {
        if (result instanceof Throwable) {
            INSTANCE.lastError = (Throwable) result;
            return null;
        }
        // Unchecked cast: a wrong T fails only where the caller uses the value, not here, and null
        // passes through as null.
        return (T) result;
    }

    public void reset() {
        lastError = null;
    }
}
