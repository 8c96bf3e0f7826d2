/*
 * Adds up, in one instance shared by the whole process, how many ads were shown and the sum of
 * their eCPM values.
 */
package com.jalleno.seasons;

/** Counts the ads shown and the price they earned, for the EcpmTaskManager tasks. */
public class EcpmTaskManager {
    private static final EcpmTaskManager INSTANCE = new EcpmTaskManager();
    public int showCount;
    public double ecpmSum;

    public static EcpmTaskManager getInstance() {
        return INSTANCE;
    }

    public void onAdShow(boolean shown, double ecpm, String sourceTag) {
        // A failed show changes neither total, so the two totals always cover the same ads.
        if (shown) {
            showCount++;
            ecpmSum += ecpm;
        }
    }
}
