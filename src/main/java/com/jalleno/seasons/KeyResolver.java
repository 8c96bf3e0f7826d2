/*
 * Returns statistic keys as passed, turning null into an empty string so callers always get a
 * non-null value.
 */
package com.jalleno.seasons;

/**
 * Resolves the statistic keys the ad units pass in. The keys come as given (their encoded form
 * was not kept), so every key is returned unchanged.
 */
public final class KeyResolver {
    private KeyResolver() {
    }

    public static String resolve(String key) {
        return key == null ? "" : key;
    }
}
