/*
 * Answer to NewUserRedBagRequest: the red bag's coins and the balance to adopt afterwards.
 */
package com.jalleno.seasons.bean.response;

/** Coins of the new-user red bag and the balance. */
public class NewUserRedBagResponse {
    public int obtainCoin;
    public int currentCoin;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }
}
