package com.jalleno.seasons;

import android.app.Activity;

/**
 * One of the ActivityTracker's handlers, told when an activity comes to the front and leaves it,
 * and when it is shown and hidden.
 */
public interface LifecycleHandler {
    default void onStart(Activity activity) {
    }

    default void onStop(Activity activity) {
    }

    void onResume(Activity activity);

    void onPause(Activity activity);
}
