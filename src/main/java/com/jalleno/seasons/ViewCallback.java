/*
 * A screen that receives Event objects through one onEvent call.
 */
package com.jalleno.seasons;

/**
 * A screen that takes {@link Event}s, e.g. the ones a {@link MessageTask} delivers.
 */
public interface ViewCallback {
    void onEvent(Event event);
}
