/*
 * An Application that registers itself for activity lifecycle callbacks in onCreate. It forwards
 * created, started, stopped and destroyed events to empty dispatch…Inner methods that subclasses
 * override. Resumed, paused and save-state events are received but dropped, so subclasses have no
 * hook for them here.
 */
package com.zentetec.common.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Application base that forwards the activity lifecycle to overridable hooks.
 */
public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration happens inside onCreate, so a subclass that overrides onCreate without
        // calling super gets none of the hooks.
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * Empty by default; an override runs for every activity created in the process, along with its
     * saved state, which is null on a first launch.
     */
    public void dispatchActivityCreatedInner(Activity activity, Bundle savedInstanceState) {
    }

    public void dispatchActivityDestroyedInner(Activity activity) {
    }

    public void dispatchActivityStartedInner(Activity activity) {
    }

    public void dispatchActivityStoppedInner(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        dispatchActivityCreatedInner(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        dispatchActivityStartedInner(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        dispatchActivityStoppedInner(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        dispatchActivityDestroyedInner(activity);
    }
}
