/*
 * Server data for one step bubble; only position has a setter, so the client may place bubbles
 * itself while id, type and coins stay as the server sent them.
 */
package com.jalleno.seasons.bean.response;

/** A step bubble: 1000 steps each, worth coins; position is where the client shows it. */
public class BubbleInfoBean {
    public int bubbleId;
    public int bubbleTypeId;
    public int coin;
    public int position;

    public int getBubbleId() {
        return bubbleId;
    }

    public int getBubbleTypeId() {
        return bubbleTypeId;
    }

    public int getCoin() {
        return coin;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
