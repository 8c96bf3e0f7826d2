/*
 * Plain holder of red-bag page settings. Until values are set, AutoSwitchConfig is disabled with a
 * 3-second countdown.
 */
package com.jalleno.seasons;

/** Server config of the red-bag pages. */
public class RedBagConfig {

    /** Whether a red-bag page moves on by itself, and after how many seconds. */
    public static class AutoSwitchConfig {
        public boolean enabled;
        public int countdownSeconds = 3;

        public boolean isEnabled() {
            return enabled;
        }

        public int getCountdownSeconds() {
            return countdownSeconds;
        }
    }
}
