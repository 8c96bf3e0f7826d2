package com.jalleno.seasons;

/** Turns an F into a T. */
public interface Converter2<F, T> {
}
