package com.jalleno.seasons;

/** The caller's side of a request call, told of its result. */
public interface ResultCallback<T> {
}
