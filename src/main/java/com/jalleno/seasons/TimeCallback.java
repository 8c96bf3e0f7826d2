/*
 * Callback receiving a time request's result as a string.
 */
package com.jalleno.seasons;

/** Gets the result of a time request as text. */
public interface TimeCallback {
    void onResult(String result);
}
