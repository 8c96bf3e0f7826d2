/*
 * Reward answer that also carries the refreshed task in idiomCfg, so the client can replace its
 * copy of the quiz progress instead of recounting it.
 */
package com.jalleno.seasons.bean.response;

/** Coins of an idiom answer or chest, the balance and the task after it. */
public class IdiomToCoinResponse {
    public int obtainCoin;
    public int currentCoin;
    public IdiomTaskDetail idiomCfg;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public IdiomTaskDetail getIdiomCfg() {
        return idiomCfg;
    }
}
