/*
 * Holds one coin total, fixed at construction, for whoever receives the event.
 */
package com.jalleno.seasons;

/** The user's coin total changed to {@link #getCoin()}. */
public class CoinChangeEvent {
    public final int coin;

    public CoinChangeEvent(int coin) {
        this.coin = coin;
    }

    public int getCoin() {
        return coin;
    }
}
