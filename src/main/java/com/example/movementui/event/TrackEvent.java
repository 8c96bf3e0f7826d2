package com.example.movementui.event;

/**
 * Posted on EventBus2 when a GPS workout ends; true when a target was set and met exactly.
 */
public class TrackEvent {
    private final boolean noSetTarget;

    public TrackEvent(boolean noSetTarget) {
        this.noSetTarget = noSetTarget;
    }

    public boolean isNoSetTarget() {
        return noSetTarget;
    }
}
