/*
 * Scratch-card entry as the server sends it, built on the framework's BaseEntity; the client only
 * reads it, since every field has a getter and none has a setter.
 */
package com.jalleno.seasons.bean.response;

/** A scratch card of today: its prize and whether it wins. */
public class CardListBean extends com.evvemex.base.framework.BaseEntity {
    public int id;
    public String title;
    public String subPageTitle;
    /**
     * rewardType says what kind of prize this is, and rewardNum says how much of it the card pays.
     */
    public int rewardType;
    public int rewardNum;
    /**
     * Aggregate counts of winning cards and of scratch cards, both reported by the server
     * alongside this one card.
     */
    public int winningCardCount;
    public int scratchCardCount;
    /**
     * Whether this particular card wins, separate from the aggregate counts above.
     */
    public boolean winning;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubPageTitle() {
        return subPageTitle;
    }

    public int getRewardType() {
        return rewardType;
    }

    public int getRewardNum() {
        return rewardNum;
    }

    public int getWinningCardCount() {
        return winningCardCount;
    }

    public int getScratchCardCount() {
        return scratchCardCount;
    }

    public boolean isWinning() {
        return winning;
    }
}
