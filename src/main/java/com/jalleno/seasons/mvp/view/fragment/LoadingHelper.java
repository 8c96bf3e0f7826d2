/*
 * Static helpers that hold no state. show may start an ad preload, and trackEntrance sends one
 * tracking event on each call.
 */
package com.jalleno.seasons.mvp.view.fragment;

import android.app.Activity;

import com.jalleno.seasons.AdController;
import com.jalleno.seasons.EventTracker2;

/**
 * Red-bag pages: loads a page's full-screen ad ahead of its show, and reports that a red-bag
 * result page was entered.
 */
public final class LoadingHelper {
    /**
     * Private, so the class is never instantiated.
     */
    private LoadingHelper() {
    }

    /** Loads the full-screen ad of kind {@code adType} for {@code activity} when {@code preload}. */
    public static void show(Activity activity, int adType, boolean preload, Object extra) {
        // Only a requested preload with a non-null activity reaches the ad controller's single
        // instance.
        if (preload && activity != null) {
            AdController.getInstance().preload(activity);
        }
    }

    public static void trackEntrance(long redBagId) {
        // The id is sent as its decimal string, for example 42 becomes "42".
        EventTracker2.track("redBagResultShow", "redBagId", String.valueOf(redBagId));
    }
}
