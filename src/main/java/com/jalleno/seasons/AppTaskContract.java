/*
 * Declares what an app-task presenter offers: one install-task submission and two video reward
 * claims.
 */
package com.jalleno.seasons;

/** App tasks (install/try-out apps, video rewards) reported to the server, which pays their coins. */
public interface AppTaskContract {
    void submitInstallTasks(int task12, int task3, int task4);

    void claimVideoReward(boolean verify);

    void claimExtraVideoReward(boolean verify);
}
