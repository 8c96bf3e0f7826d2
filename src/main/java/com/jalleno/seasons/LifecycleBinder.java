/*
 * Receives every activity lifecycle event of the application once bind has registered it, and
 * forwards each one to the shared ActivityTracker. Creation and destruction also add the activity
 * to, and remove it from, the shared ActivityStack, each before the tracker is told. Saved-state
 * callbacks are ignored.
 */
package com.jalleno.seasons;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Hands every activity's lifecycle to the ActivityTracker and keeps the ActivityStack.
 */
public class LifecycleBinder implements Application.ActivityLifecycleCallbacks {
    /**
     * Public, so code elsewhere may replace it; getInstance only creates one while it is null.
     */
    public static LifecycleBinder instance;

    public static synchronized LifecycleBinder getInstance() {
        if (instance == null) {
            instance = new LifecycleBinder();
        }
        return instance;
    }

    public void bind(Application application) {
        // Unregistering first means repeated bind calls leave a single registration, so no event
        // is forwarded twice.
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStack.getInstance().add(activity);
        ActivityTracker.getInstance().onCreate(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityTracker.getInstance().onStart(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityTracker.getInstance().onResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityTracker.getInstance().onPause(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ActivityTracker.getInstance().onStop(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStack.getInstance().remove(activity);
        ActivityTracker.getInstance().onDestroy(activity);
    }
}
