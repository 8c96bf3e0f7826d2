/*
 * Wraps one string for a screen's event callback; the message is fixed when the event is built.
 */
package com.jalleno.seasons;

/**
 * A message handed to a screen's {@link ViewCallback#onEvent(Event)}.
 */
public class Event {
    public final String message;

    public Event(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
