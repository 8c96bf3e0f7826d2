/*
 * Base class for turning a result object into text, tagged with the marker given at construction.
 */
package com.jalleno.seasons;

/** Turns a result into its text; made with the marker that identifies it. */
public abstract class ValueResolver {
    /**
     * Set once in the constructor and public, so callers can tell resolvers apart by it.
     */
    public final Object marker;

    public ValueResolver(Object marker) {
        this.marker = marker;
    }

    public abstract String resolve(Object result);
}
