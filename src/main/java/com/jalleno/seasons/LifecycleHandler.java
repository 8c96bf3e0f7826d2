/*
 * Callback pair for an activity reaching and leaving the foreground, called with that activity.
 */
package com.jalleno.seasons;

import android.app.Activity;

/**
 * One of the ActivityTracker's handlers, told when an activity comes to the front and leaves it.
 */
public interface LifecycleHandler {
    void onResume(Activity activity);

    void onPause(Activity activity);
}
