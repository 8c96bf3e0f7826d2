/*
 * Here the balance field is named currentCoinNum, not currentCoin as in most coin answers; an
 * obtainCoin of 0 means the reward was already taken.
 */
package com.jalleno.seasons.bean.response;

/** The new-user reward: coins obtained (0 once taken) and the balance. */
public class NewUserRewardResponse {
    public int obtainCoin;
    public int currentCoinNum;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoinNum() {
        return currentCoinNum;
    }
}
