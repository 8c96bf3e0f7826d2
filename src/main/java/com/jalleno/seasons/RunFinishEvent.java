/*
 * Immutable event whose two values are set once in the constructor; calories arrive as a whole
 * int.
 */
package com.jalleno.seasons;

/** Posted when a timed fast walk (running false) or run ends, with the calories it burned. */
public class RunFinishEvent {
    private final boolean running;
    private final int calories;

    public RunFinishEvent(boolean running, int calories) {
        this.running = running;
        this.calories = calories;
    }

    public boolean isRunning() {
        return running;
    }

    public int getCalories() {
        return calories;
    }
}
