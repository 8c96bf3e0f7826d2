/*
 * Writes each event and its parameters to the debug log; for example, track("a", "k", "v") logs a
 * [k, v], and a call with no parameters logs [].
 */
package com.jalleno.seasons;

import android.util.Log;

import java.util.Arrays;

/**
 * Analytics event reporter. The statistics service can't be reached, so events go to the log.
 */
public class EventTracker2 {

    public static void track(String event, String... params) {
        Log.d("EventTracker2", event + " " + Arrays.toString(params));
    }
}
