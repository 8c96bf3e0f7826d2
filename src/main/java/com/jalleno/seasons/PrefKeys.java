/*
 * Joins key parts; the builder keeps any earlier text, so callers pass a fresh one.
 */
package com.jalleno.seasons;

public final class PrefKeys {
    /** prefix + name, written into the given builder. */
    public static String buildKey(StringBuilder sb, String prefix, String name) {
        return sb.append(prefix).append(name).toString();
    }
}
