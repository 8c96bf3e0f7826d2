/*
 * The static field in Holder creates the one RewardManager on Holder's first use.
 */
package com.jalleno.seasons;

/** The registry as the reward video page sees it; it shares its records with {@link AdManager}. */
public class RewardManager extends AdManager {

    public static class Holder {
        public static final RewardManager INSTANCE = new RewardManager();
    }
}
