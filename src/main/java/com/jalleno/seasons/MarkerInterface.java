/*
 * An empty interface; implementing it adds a type and no methods.
 */
package com.jalleno.seasons;

public interface MarkerInterface {

}
