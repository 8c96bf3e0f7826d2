/*
 * Immutable carrier of the user's choice; agree is fixed when the event is created.
 */
package com.jalleno.seasons;

/**
 * Posted when the user agrees to, or declines, the user agreement and privacy policy.
 */
public class AgreeEvent {
    public final boolean agree;

    public AgreeEvent(boolean agree) {
        this.agree = agree;
    }

    public boolean isAgree() {
        return agree;
    }
}
