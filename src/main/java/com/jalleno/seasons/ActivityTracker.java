/*
 * Keeps one shared tracker that passes Android activity lifecycle calls to four registered
 * handlers and remembers the latest activity class and event. onStart, onResume, onPause and
 * onStop call every handler in registration order and then record the event, while onCreate and
 * onDestroy only record it. describe reads the two recorded fields, so it reflects whichever
 * callback ran last.
 */
package com.jalleno.seasons;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityTracker {
    public static ActivityTracker instance;

    public String activityName;
    public String lastEvent;
    
    public List<LifecycleHandler> handlers = new ArrayList<>();

    /**
     * Synchronized so that concurrent first calls create only one instance here; the public
     * constructor still allows separate trackers.
     */
    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    public ActivityTracker() {
        // 注册所有生命周期处理器
        handlers.add(new AppLaunchTracker());
        handlers.add(new PageViewTracker());
        handlers.add(new EventTracker());
        handlers.add(new UsageTracker());
    }

    public void onCreate(Activity activity) {
        recordEvent(activity, "onCreate");
    }

    public void onStart(Activity activity) {
        for (LifecycleHandler handler : handlers) {
            handler.onStart(activity);
        }
        recordEvent(activity, "onStart");
    }

    public void onResume(Activity activity) {
        for (LifecycleHandler handler : handlers) {
            handler.onResume(activity);
        }
        recordEvent(activity, "onResume");
    }

    public void onPause(Activity activity) {
        for (LifecycleHandler handler : handlers) {
            handler.onPause(activity);
        }
        recordEvent(activity, "onPause");
    }

    public void onStop(Activity activity) {
        for (LifecycleHandler handler : handlers) {
            handler.onStop(activity);
        }
        recordEvent(activity, "onStop");
    }

    public void onDestroy(Activity activity) {
        recordEvent(activity, "onDestroy");
    }

    /**
     * A null activity keeps the previous class name but still updates the event, so describe can
     * pair an older name with a newer event.
     */
    public final void recordEvent(Activity activity, String event) {
        if (activity != null) {
            activityName = activity.getClass().getName();
        }
        lastEvent = event;
    }

    /**
     * After onResume for MainActivity this returns its fully qualified class name followed by
     * ":onResume"; before any event is recorded it returns the text "null".
     */
    public String describe() {
        if (lastEvent == null || activityName == null) {
            return "null";
        }
        return activityName + ":" + lastEvent;
    }
}
