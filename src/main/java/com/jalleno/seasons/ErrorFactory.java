/*
 * Supplies the name that ad error and SDK messages use.
 */
package com.jalleno.seasons;

/** Names used in ad error and SDK messages; an empty key names the mediation SDK. */
public final class ErrorFactory {
    private ErrorFactory() {
    }

    public static String message(String key) {
        // Null and an empty key both give the SDK's name; any other key comes back unchanged.
        return key == null || key.isEmpty() ? "gromore" : key;
    }
}
