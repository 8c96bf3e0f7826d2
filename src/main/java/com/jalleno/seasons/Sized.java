/*
 * Contract for objects that expose an integer size and an untyped payload.
 */
package com.jalleno.seasons;

public interface Sized {

    int getSize();
    Object getPayload();
}
