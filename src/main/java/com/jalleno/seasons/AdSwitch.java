/*
 * Static, mutable flags read by the ad module. Guide.enabled starts true, and any code may change
 * it for the whole process.
 */
package com.jalleno.seasons;

/** Switches of the ad SDK module's pages. */
public final class AdSwitch {
    private AdSwitch() {
    }

    /** The install guide shown over the coin video once its app is downloading. */
    public static final class Guide {
        public static boolean enabled = true;
    }
}
