/*
 * Implementers must write only onAdLoad; the other three events default to doing nothing.
 */
package com.jalleno.seasons;

/**
 * View side of {@link AdPresenter}: told when its full-screen ad has loaded, could not load, is
 * shown, and is dismissed.
 */
public interface AdView {
    void onAdLoad(String tag);

    default void onAdShown(String tag) {
    }

    default void onAdFailed(String tag) {
    }

    default void onAdDismissed() {
    }
}
