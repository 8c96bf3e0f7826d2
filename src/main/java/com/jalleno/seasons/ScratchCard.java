/*
 * Holds one fixed picture type, which the adapter compares with the winning type to choose an
 * icon.
 */
package com.jalleno.seasons;

/** One picture under a scratch card's mask; cards of the winning type make the win. */
public class ScratchCard {
    public final int type;

    public ScratchCard(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
