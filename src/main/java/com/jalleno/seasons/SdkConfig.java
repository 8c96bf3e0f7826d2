/*
 * Holds one mutable static string that stays "seasons" until code assigns it.
 */
package com.jalleno.seasons;

/** Settings of the ad SDK module: the app id it reports tasks under. */
public final class SdkConfig {
    public static String appId = "seasons";

    private SdkConfig() {
    }
}
