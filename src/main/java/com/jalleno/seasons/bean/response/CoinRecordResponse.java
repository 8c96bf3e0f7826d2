/*
 * Result of a withdrawal in IGetMoneyPresenter: currentCoinNum becomes the user's stored balance,
 * and obtainCoin is written with reason into the local coin history.
 */
package com.jalleno.seasons.bean.response;

/** One change of the balance (a reward, or a withdrawal as negative coins) and the balance after it. */
public class CoinRecordResponse {
    public int obtainCoin;
    public int currentCoinNum;
    public String reason;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoinNum() {
        return currentCoinNum;
    }

    public String getReason() {
        return reason;
    }
}
