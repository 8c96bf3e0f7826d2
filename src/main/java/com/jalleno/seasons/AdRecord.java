/*
 * Pairs a shown AdInfo with the object its page reports to. AdManager creates one per
 * showRewardVideo call and removes it on release.
 */
package com.jalleno.seasons;

/** One full-screen ad on show and the callback ({@code target}) its page reports to. */
public class AdRecord {
    public final AdInfo ad;
    public Object target;

    public AdRecord(AdInfo ad, Object target) {
        this.ad = ad;
        this.target = target;
    }
}
