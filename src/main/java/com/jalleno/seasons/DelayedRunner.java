/*
 * A contract a screen implements to post main-thread tasks after a delay and to drop everything it
 * posted at once.
 */
package com.jalleno.seasons;

/**
 * A screen that runs delayed tasks on the main thread, tied to itself: its tasks can be dropped
 * together, and the "safely" ones only run while the screen still has its view.
 */
public interface DelayedRunner {
    boolean postDelayed(Runnable runnable, long delayMillis);

    boolean postDelayedSafely(Runnable runnable, long delayMillis);

    void cancelPending();
}
