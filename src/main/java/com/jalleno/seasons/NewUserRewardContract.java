/*
 * Implementers start the new-user reward request through a single call, requestReward.
 */
package com.jalleno.seasons;

/** The new-user reward: asks the server for it and applies it. */
public interface NewUserRewardContract {
    void requestReward();
}
