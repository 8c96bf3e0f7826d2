/*
 * Result of one spin: index picks the slot of TurntableGameCfgResponse.prizes where the wheel
 * stops, and stageCoin holds any stage reward earned with this draw.
 */
package com.jalleno.seasons.bean.response;

/** One turntable draw: the prize slot, coins, stage coins paid with it, draws today and left. */
public class LuckResponse {
    public int index;
    public int obtainCoin;
    public int stageCoin;
    public int currentCoin;
    /**
     * playCount is the number of draws so far today; leftCount is the number of draws still
     * allowed under the day's limit.
     */
    public int playCount;
    public int leftCount;

    public int getIndex() {
        return index;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getStageCoin() {
        return stageCoin;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getLeftCount() {
        return leftCount;
    }
}
