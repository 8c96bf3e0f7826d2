/*
 * Adds up how long the app's activities stay in front, so the stored "usage_time_ms" total keeps
 * growing across sessions and restarts.
 */
package com.jalleno.seasons;

import android.app.Activity;
import android.os.SystemClock;

/**
 * Adds up the time the app's activities are in front, in the "usage_time_ms" setting.
 */
public class UsageTracker implements LifecycleHandler {
    public long resumedAt;

    @Override
    public void onResume(Activity activity) {
        resumedAt = SystemClock.elapsedRealtime();
    }

    @Override
    public void onPause(Activity activity) {
        PrefsManager prefs = PrefsManager.getInstance();
        // elapsedRealtime counts from boot and never goes back, so the pause time minus resumedAt
        // is the time in front; resumed at 10000 ms and paused at 25000 ms adds 15000 ms.
        prefs.putLong("usage_time_ms", prefs.getLong("usage_time_ms", 0) + SystemClock.elapsedRealtime() - resumedAt);
    }
}
