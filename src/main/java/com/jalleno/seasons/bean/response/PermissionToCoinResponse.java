/*
 * The same two-field coin answer as the other rewards: what this grant earned and the balance
 * after it.
 */
package com.jalleno.seasons.bean.response;

/** Coins for granting a permission and the balance after it. */
public class PermissionToCoinResponse {
    public int obtainCoin;
    public int currentCoin;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }
}
