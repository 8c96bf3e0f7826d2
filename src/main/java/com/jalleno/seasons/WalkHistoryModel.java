package com.jalleno.seasons;

/** Model of the walk-history screen (its data is the day rows of the step table; no calls of its own). */
public class WalkHistoryModel {
}
