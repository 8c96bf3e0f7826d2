/*
 * Every method is an empty no-op, so a subclass overrides only the events it needs.
 * onRenderSuccess alone carries no AdApi.
 */
package com.jalleno.seasons;

/** Listener of one {@link AdCache.AdRequest}; override the calls of interest. */
public class AdListenerAdapter {
    public void onAdLoaded(AdApi adApi) {
    }

    public void onAdClicked(AdApi adApi) {
    }

    public void onRenderSuccess() {
    }

    public void onAdReady(AdApi adApi) {
    }

    public void onAdFailed(AdApi adApi, String errorMsg) {
    }
}
