/*
 * One shape serves status, sign-in and doubling. signCount says how many of the seven
 * signCoinsInfo days are done, obtainCoin and currentCoin report a sign-in's gain and the balance
 * after it, and coinLayoutParam tells the dialog whether and how to offer doubling.
 */
package com.jalleno.seasons.bean.response;

import java.util.List;

/** The sign-in state: days signed in this cycle, the cycle's start (yyyy-MM-dd), the 7 days, coins obtained now. */
public class UserSignResponse {
    public int signCount;
    public String signStartDate;
    public List<SignCoinsInfoBean> signCoinsInfo;
    public int obtainCoin;
    public CoinLayoutParams coinLayoutParam;
    public int currentCoin;

    public int getSignCount() {
        return signCount;
    }

    public String getSignStartDate() {
        return signStartDate;
    }

    public List<SignCoinsInfoBean> getSignCoinsInfo() {
        return signCoinsInfo;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }
}
