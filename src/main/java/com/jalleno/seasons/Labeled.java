/*
 * Contract for items that expose a string key and a string value.
 */
package com.jalleno.seasons;

public interface Labeled {

    String getKey();
    String getValue();
}
