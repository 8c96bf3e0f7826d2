/*
 * Only the container is required; every other method defaults to a no-op or a neutral value (null
 * context, position 0, layout 0, empty margins), so a host overrides only what it needs.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Host of an inline (native/banner) ad shown by {@link AdPresenter3}: it gives the container the
 * ad goes in and hears when the ad is laid out, shown and closed.
 */
public interface AdCallback {
    ViewGroup getAdContainerView();

    /** The host's context (null: the ad's own). */
    default Context getContext() {
        return null;
    }

    /** The ad was laid into the container: whether it shows anything, and whether it can be tapped. */
    default void setAdVisible(boolean visible, boolean clickable) {
    }

    default void onAdShow() {
    }

    default void onAdClose() {
    }

    /** Where on the page the ad sits (passed to the ad's renderer). */
    default int getAdPosition() {
        return 0;
    }

    /** Layout the host wants its ad in (0: the default). */
    default int getAdLayoutId() {
        return 0;
    }

    /** Margins of the ad in dp: left, top, right, bottom, and corner radius. */
    default int[] getAdMargins() {
        // The default is an empty array, not null, so callers can test the length without a null
        // check.
        return new int[0];
    }
}
