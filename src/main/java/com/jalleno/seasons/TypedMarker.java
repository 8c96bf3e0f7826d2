/*
 * Empty generic marker interface with one type parameter and no members.
 */
package com.jalleno.seasons;

public interface TypedMarker<T> {}
