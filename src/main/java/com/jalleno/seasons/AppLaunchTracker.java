/*
 * Counts resumed activities and sends a tracking event only when the count rises from 0.
 */
package com.jalleno.seasons;

import android.app.Activity;

/**
 * Reports "appForeground" each time the app comes to the front with no activity of its own shown.
 */
public class AppLaunchTracker implements LifecycleHandler {
    public int resumed;

    @Override
    public void onResume(Activity activity) {
        // The post-increment compares the old value, so only the resume that finds 0 tracks the
        // event.
        if (resumed++ == 0) {
            EventTracker2.track("appForeground", "page", activity.getClass().getSimpleName());
        }
    }

    @Override
    public void onPause(Activity activity) {
        // Floored at 0, so a pause without a matching resume cannot drive the count negative.
        resumed = Math.max(0, resumed - 1);
    }
}
