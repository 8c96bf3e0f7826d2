package com.jalleno.seasons;

/** Handles values of type T. */
public interface Handler2<T> {
}
