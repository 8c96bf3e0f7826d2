/*
 * Mutable holder for two ints, read through plain getters.
 */
package com.jalleno.seasons;

public class IntPair {
    public int first;
    public int second;

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }
}
