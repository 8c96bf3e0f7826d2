/*
 * Declares a resolve method that throws a NullPointerException whenever it is called.
 */
package com.jalleno.seasons;

public class PlaceholderResolver {

    public final String resolve(String original) {
        throw null;
    }
}
