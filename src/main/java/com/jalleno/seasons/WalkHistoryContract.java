package com.jalleno.seasons;

/** The walk-history presenter (no calls of its own). */
public interface WalkHistoryContract {
}
