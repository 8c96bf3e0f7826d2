/*
 * Callback told of a change of state as an int code.
 */
package com.jalleno.seasons;

public interface StateListener {
    void onStateChanged(int state);
}
