package com.jalleno.seasons;

import android.app.Activity;

/**
 * Reports "appForeground" each time the app comes to the front with no activity of its own shown.
 * Shown activities are counted from start to stop: the next screen starts before the last one
 * stops, so moving between the app's own screens never brings the count to 0.
 */
public class AppLaunchTracker implements LifecycleHandler {
    public int started;

    @Override
    public void onStart(Activity activity) {
        if (started++ == 0) {
            EventTracker2.track("appForeground", "page", activity.getClass().getSimpleName());
        }
    }

    @Override
    public void onStop(Activity activity) {
        started = Math.max(0, started - 1);
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }
}
