/*
 * An empty interface with no methods for types to implement.
 */
package com.jalleno.seasons;

public interface ActionMarker {
}
