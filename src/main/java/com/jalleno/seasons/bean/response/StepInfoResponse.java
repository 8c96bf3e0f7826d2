/*
 * The new-user reward seen through steps: comparing todayStep with targetStepNumber shows how far
 * the user is, and newRewardReceived says whether newRewardCoin is still to come.
 */
package com.jalleno.seasons.bean.response;

/** The new-user reward as seen from steps: steps today, target, whether it was taken and its coins. */
public class StepInfoResponse {
    public int todayStep;
    public int targetStepNumber;
    public boolean newRewardReceived;
    public int newRewardCoin;

    public int getTodayStep() {
        return todayStep;
    }

    public int getTargetStepNumber() {
        return targetStepNumber;
    }

    public boolean isNewRewardReceived() {
        return newRewardReceived;
    }

    public int getNewRewardCoin() {
        return newRewardCoin;
    }
}
