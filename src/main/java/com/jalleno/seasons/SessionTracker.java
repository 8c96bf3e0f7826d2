/*
 * Measures time from sessionStart, which begins at construction. Each report that meets the
 * minimum resets the start to now.
 */
package com.jalleno.seasons;

import android.os.Bundle;

/** Times the play session that is being reported. */
public class SessionTracker {
    public long sessionStart = System.currentTimeMillis();

    /**
     * The session so far (start and duration in ms) once it has lasted at least minDuration ms, and
     * a new session starts; null while it is shorter.
     */
    public Bundle getSessionBundle(long now, long minDuration) {
        // For example, with start 1000, now 61000 and minDuration 60000, the duration is 60000, so
        // it is reported and the next session starts at 61000.
        long duration = now - sessionStart;
        if (duration < minDuration) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("session_start", sessionStart);
        bundle.putLong("duration", duration);
        sessionStart = now;
        return bundle;
    }
}
