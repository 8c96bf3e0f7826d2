/*
 * getText never returns a value: throw null raises a NullPointerException.
 */
package com.jalleno.seasons;

public class PlaceholderText {
    public String getText() {
        throw null;
    }
}
