/*
 * Times how long an activity stays resumed: onResume stores the clock, and onPause sends the gap
 * in whole seconds with the activity's class name.
 */
package com.jalleno.seasons;

import android.app.Activity;
import android.os.SystemClock;

/**
 * Reports "pageView" with the page name and the seconds it stayed in front.
 */
public class PageViewTracker implements LifecycleHandler {
    public long resumedAt;

    @Override
    public void onResume(Activity activity) {
        resumedAt = SystemClock.elapsedRealtime();
    }

    @Override
    public void onPause(Activity activity) {
        // Integer division drops the fraction, so a 2.9 s stay is reported as 2.
        long seconds = (SystemClock.elapsedRealtime() - resumedAt) / 1000;
        EventTracker2.track("pageView", "page", activity.getClass().getSimpleName(), "seconds", String.valueOf(seconds));
    }
}
