/*
 * Leftover milliseconds are dropped: 3,725,400 ms gives 1:02:05 and 65,000 ms gives 1:05, with
 * ASCII digits from Locale.US.
 */
package com.jalleno.seasons;

import java.util.Locale;

/** Writes a video length (milliseconds) as m:ss, or h:mm:ss from one hour on. */
public class DurationFormatter {
    public static String format(long durationMs) {
        long seconds = durationMs / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
