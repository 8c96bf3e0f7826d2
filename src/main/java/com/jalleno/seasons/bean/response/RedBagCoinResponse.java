/*
 * Answer to RedBagCoinRequest; the red bag's coin amount is in the field no, not in an obtainCoin
 * field.
 */
package com.jalleno.seasons.bean.response;

/** Coins of a red bag ({@code no}) and the balance. */
public class RedBagCoinResponse {
    public int no;
    public int currentCoin;

    public int getNo() {
        return no;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }
}
