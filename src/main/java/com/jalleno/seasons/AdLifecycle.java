/*
 * Lets an ad object name a tracking url; the default returns null, meaning it has none.
 */
package com.jalleno.seasons;

/** An ad object with a lifecycle; it may name a tracking url for its show and click reports. */
public interface AdLifecycle {
    default String getTrackUrl() {
        return null;
    }
}
