package com.jalleno.seasons;

/** Base of a holder of values of type T. */
public abstract class AbstractHolder<T> {
}
