package com.jalleno.seasons;

/** Base of a served ad's data (the SDK's ad entities extend it). */
public class AdEntity {
    /** Package of the app the ad promotes, when it is an app ad. */
    public String packageName;
}
