package com.jalleno.seasons;

/** The money-strategy presenter (no calls of its own). */
public interface StrategyContract {
}
