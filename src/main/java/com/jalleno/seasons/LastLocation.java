/*
 * Static last latitude and longitude from the tracking screens. isKnown treats exactly 0,0 as no
 * fix yet.
 */
package com.jalleno.seasons;

/**
 * The latest fix a tracking screen received (map coordinates); 0,0 until the first one.
 */
public class LastLocation {
    public static double latitude;
    public static double longitude;

    public static boolean isKnown() {
        return latitude != 0 || longitude != 0;
    }
}
