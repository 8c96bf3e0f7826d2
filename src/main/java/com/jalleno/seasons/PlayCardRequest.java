/*
 * An immutable event: the card id is fixed when the event is made.
 */
package com.jalleno.seasons;

/** Event: a scratch card was played; carries the card's id (the list drops that card). */
public class PlayCardRequest {
    public final int cardId;

    public PlayCardRequest(int cardId) {
        this.cardId = cardId;
    }
}
