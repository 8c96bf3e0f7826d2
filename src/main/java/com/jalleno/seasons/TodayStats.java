/*
 * Today's sport totals: time in seconds and energy in kcal.
 */
package com.jalleno.seasons;

/**
 * Today's sport totals shown on the sports home.
 */
public interface TodayStats {
    int getTotalSeconds();

    double getTotalKcal();
}
