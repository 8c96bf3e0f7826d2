/*
 * Logs pageEnter on every resume and pageLeave on every pause through EventTracker2, naming the
 * activity by its simple class name, for example MainActivity.
 */
package com.jalleno.seasons;

import android.app.Activity;

/**
 * Reports the front and back transitions of each activity as events.
 */
public class EventTracker implements LifecycleHandler {

    @Override
    public void onResume(Activity activity) {
        EventTracker2.track("pageEnter", "page", activity.getClass().getSimpleName());
    }

    @Override
    public void onPause(Activity activity) {
        EventTracker2.track("pageLeave", "page", activity.getClass().getSimpleName());
    }
}
