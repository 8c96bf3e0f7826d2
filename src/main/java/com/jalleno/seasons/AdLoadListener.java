/*
 * All callbacks have empty bodies, so subclasses override only what they need. Most take the ad
 * id; onAdRevenue also gets the filled id and the revenue amount, and onLoadResult gets only a
 * success flag.
 */
package com.jalleno.seasons;

/** What an {@link AdConfig} reports about its ad; override the calls of interest. */
public class AdLoadListener {
    public void onAdError(String message) {
    }

    /** A load into the ad pool finished (true) or failed (false). */
    public void onLoadResult(boolean success) {
    }

    public void onAdLoaded(String adId) {
    }

    public void onAdShown(String adId) {
    }

    public void onAdClosed(String adId) {
    }

    public void onAdDismissed(String adId) {
    }

    public void onAdRevenue(String adId, String filledId, double revenue) {
    }
}
