/*
 * An event carrying one flag that tells the receiver which way to go after the envelope closes.
 */
package com.jalleno.seasons.bean.event;

/**
 * The first big red envelope (or the guide after it) was closed. {@link #isOpenAd()}: it opened a
 * new campaign after the old one ended; otherwise the next red envelope is requested.
 */
public class BasicRedEnvelopeEvent {
    /**
     * true means a new campaign was opened; false means the next red envelope should be requested.
     */
    public final boolean openAd;

    public BasicRedEnvelopeEvent(boolean openAd) {
        this.openAd = openAd;
    }

    public boolean isOpenAd() {
        return openAd;
    }
}
