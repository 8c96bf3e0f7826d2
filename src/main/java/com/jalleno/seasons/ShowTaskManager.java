/*
 * Keeps process-wide totals in one shared instance. Each shown ad adds one to showCount and its
 * ecpm to ecpmSum, and a failed show changes nothing.
 */
package com.jalleno.seasons;

/** Counts the ads shown and the price they earned, for the ShowTaskManager tasks. */
public class ShowTaskManager {
    private static final ShowTaskManager INSTANCE = new ShowTaskManager();
    public int showCount;
    public double ecpmSum;

    public static ShowTaskManager getInstance() {
        return INSTANCE;
    }

    public void onAdShow(boolean shown, double ecpm, String sourceTag) {
        if (shown) {
            showCount++;
            ecpmSum += ecpm;
        }
    }
}
