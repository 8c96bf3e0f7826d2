/*
 * Lets an implementing item report its kind as a string through getType.
 */
package com.jalleno.seasons;

public interface TypedItem {
    String getType();
}
