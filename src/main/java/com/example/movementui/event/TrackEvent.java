/*
 * Carries one immutable flag, set once in the constructor, from the end of a workout to whoever
 * handles the event.
 */
package com.example.movementui.event;

/**
 * Posted on EventBus2 when a GPS workout ends; true when a target was set and met exactly.
 */
public class TrackEvent {
    private final boolean targetReached;

    public TrackEvent(boolean targetReached) {
        this.targetReached = targetReached;
    }

    public boolean isTargetReached() {
        return targetReached;
    }
}
