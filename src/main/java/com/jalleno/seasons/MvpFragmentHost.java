/*
 * Extends MvpView with a bar layout resource id and one result call; both must be implemented, as
 * neither has a default.
 */
package com.jalleno.seasons;

/** View of the scratch-card play presenter: the page that shows a played card's coins. */
public interface MvpFragmentHost extends MvpView {
    int getBarLayoutResId();

    /**
     * {@code totalCoin} won, whether a video may double them ({@code adReward} coins), whether the gift
     * dialog ({@code adGift} coins for a video) follows, and the day's play number {@code cur}.
     */
    void showCoinResultDialog(int totalCoin, boolean canDouble, int adReward, boolean needGift, int adGift, int cur);
}
