/*
 * Maps a load duration in milliseconds to a text bucket for reporting.
 */
package com.jalleno.seasons;

/** Helpers shared by the ad wrappers. */
public class AdWrapperBase {
    /** The load time bucket reported with a load success: "<1s", "1-3s", "3-5s" or ">5s". */
    public static String getTimeStatistic(long millis) {
        // Negative durations give an empty string. The boundaries belong to the higher bucket: 999
        // ms is "<1s", 1000 is "1-3s", 4999 is "3-5s" and 5000 is ">5s".
        if (millis < 0) {
            return "";
        }
        if (millis < 1000) {
            return "<1s";
        }
        if (millis < 3000) {
            return "1-3s";
        }
        if (millis < 5000) {
            return "3-5s";
        }
        return ">5s";
    }
}
