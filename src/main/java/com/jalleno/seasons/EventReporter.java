package com.jalleno.seasons;

/** Reports a numbered page event through {@link EventTracker2}. */
public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(long pageId) {
        EventTracker2.track("pageReport", "pageId", String.valueOf(pageId));
    }
}
