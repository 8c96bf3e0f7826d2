/*
 * A lazily created singleton that holds strong references to activities in the order they were
 * added. An activity stays listed until remove is called for it.
 */
package com.jalleno.seasons;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities, oldest first; LifecycleBinder keeps it up to date.
 */
public class ActivityStack {
    public static ActivityStack instance;

    public final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public void finishAll() {
        // Iterating a copy keeps the loop valid if remove() runs on the live list while activities
        // finish. Already-finishing activities are skipped, and the list itself is not cleared
        // here.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
