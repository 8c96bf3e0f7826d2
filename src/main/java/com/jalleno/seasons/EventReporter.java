/*
 * Turns page ids and Bundle-based events into EventTracker2 calls, which only log them. It also
 * holds the static callback that sees event batches.
 */
package com.jalleno.seasons;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Reports a numbered page event through {@link EventTracker2}. */
public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(long pageId) {
        // The id is sent as text; for example, 42 becomes the pair pageId, 42 under the event
        // pageReport.
        EventTracker2.track("pageReport", "pageId", String.valueOf(pageId));
    }

    /** The listener that sees each batch of events before upload (EventSender), if any. */
    public static EventCallback callback;

    /** Reports a named event with the bundle's entries as its parameters. */
    public static void report(String event, Bundle params) {
        // Flattens the bundle into key, value, key, value in keySet order; for example,
        // {from=home, n=3} gives from, home, n, 3, and a null value becomes the text null.
        List<String> pairs = new ArrayList<>();
        for (String key : params.keySet()) {
            pairs.add(key);
            pairs.add(String.valueOf(params.get(key)));
        }
        EventTracker2.track(event, pairs.toArray(new String[0]));
    }

    /** Events are handed on as they are reported, so nothing is held back. */
    public static void flush() {
    }

    public static EventCallback getCallback() {
        // Null until something assigns the public field.
        return callback;
    }
}
