/*
 * Readiness is just the negation of AdConfig.isDisabled(), so it changes as soon as that switch
 * does; nothing is set up here.
 */
package com.jalleno.seasons;

/** Whether the ad SDKs may load: ready unless the ad switch is off. */
public class AdSdkManager {
    private static final AdSdkManager INSTANCE = new AdSdkManager();

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    public boolean isReady() {
        return !AdConfig.isDisabled();
    }
}
