package com.jalleno.seasons;

/** Something that rates entries of type T (see {@link Scorer}). */
public interface Evaluator<T> {
}
