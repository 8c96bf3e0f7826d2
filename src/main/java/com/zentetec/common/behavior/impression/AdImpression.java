/*
 * A value holder whose price and show time are fixed at construction, while clickTime stays 0
 * until assigned afterwards.
 */
package com.zentetec.common.behavior.impression;

/** One ad impression: its price and when it was shown, and when it was clicked (0 if not). */
public class AdImpression {
    public final double ecpm;
    public final long showTime;
    public long clickTime;

    public AdImpression(double ecpm, long showTime) {
        this.ecpm = ecpm;
        this.showTime = showTime;
    }
}
