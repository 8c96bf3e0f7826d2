/*
 * Mutable holder for one StateListener; the field may be null.
 */
package com.jalleno.seasons;

/** Holds the listener that state changes are reported to. */
public class ListenerHost {
    public StateListener listener;
}
