/*
 * Empty generic interface with one type parameter and no members.
 */
package com.jalleno.seasons;

public interface TypedSlot<T> {}
