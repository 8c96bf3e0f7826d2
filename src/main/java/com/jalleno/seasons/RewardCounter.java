/*
 * Holds one static key for all callers. Until setSpShowCountReward runs, getShowCount reports 0
 * without reading the settings.
 */
package com.jalleno.seasons;

/** Names the settings key under which the current coin dialog counts its shows today. */
public final class RewardCounter {
    public static String spShowCountReward;

    private RewardCounter() {
    }

    public static void setSpShowCountReward(String key) {
        spShowCountReward = key;
    }

    /** Today's shows of the current coin dialog. */
    public static int getShowCount() {
        return spShowCountReward == null ? 0 : PrefsManager.getInstance().getInt(spShowCountReward, 0);
    }
}
