/*
 * One entry of UserSignResponse.signCoinsInfo; days numbers the day within the seven-day cycle.
 */
package com.jalleno.seasons.bean.response;

/** One day of the 7-day sign-in: coins, and whether a video doubles them. */
public class SignCoinsInfoBean {
    public int days;
    public int coin;
    public boolean rewardDouble;

    public int getDays() {
        return days;
    }

    public int getCoin() {
        return coin;
    }

    public boolean isRewardDouble() {
        return rewardDouble;
    }
}
