/*
 * An event carrying the withdrawal amount, in fen, that was just taken.
 */
package com.jalleno.seasons.bean.event;

/** The smallest withdrawal (fen) was taken: pages drop that tier. */
public class UpdateLeastMoneyEvent {
    public final int amount;

    public UpdateLeastMoneyEvent(int amount) {
        this.amount = amount;
    }
}
