/*
 * Answer to a task report: obtainCoin is what this report earned and currentCoin the balance the
 * client adopts afterwards.
 */
package com.jalleno.seasons.bean.response;

/** Coins a task report earned and the balance after it. */
public class AppTaskResponse {
    public int obtainCoin;
    public int currentCoin;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }
}
