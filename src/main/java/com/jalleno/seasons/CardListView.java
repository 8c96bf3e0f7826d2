/*
 * What the scratch-card list presenter pushes to its screen: the remaining count against the daily
 * total, a count-down text and the card list itself.
 */
package com.jalleno.seasons;

import com.jalleno.seasons.bean.response.CardListBean;

import java.util.List;

/** View of the scratch-card list presenter. */
public interface CardListView extends MvpView {
    /** {@code count} cards left of the day's {@code total}. */
    void updateCardCount(int count, int total);

    /** Time left until the next day's cards, "HH:mm:ss". */
    void updateTimeLeft(String timeLeft);

    void showCardList(List<CardListBean> cardList);
}
