/*
 * A process-wide counter that adds one show and its ecpm for each shown ad; a call with shown
 * false changes nothing.
 */
package com.jalleno.seasons;

/** Counts the ads shown and the price they earned, for the AppTasks tasks. */
public class AppTasks {
    private static final AppTasks INSTANCE = new AppTasks();
    public int showCount;
    public double ecpmSum;

    public static AppTasks getInstance() {
        return INSTANCE;
    }

    public void onAdShow(boolean shown, double ecpm, String sourceTag) {
        if (shown) {
            showCount++;
            ecpmSum += ecpm;
        }
    }
}
