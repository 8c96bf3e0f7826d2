/*
 * Functional interface that narrows Evaluator to a single method mapping an entry to an int score.
 */
package com.jalleno.seasons;

@FunctionalInterface
public interface Scorer<T>  extends Evaluator<T> {


    int score(T entry);



}
