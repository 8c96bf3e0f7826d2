/*
 * Callbacks the idiom presenter makes on its page: task progress, coins paid for right answers,
 * the question's candidate words and board, chest results and remaining tries. Two methods are
 * named onChestOpened. One takes the board cells and the blank position; the other takes a chest
 * reply. Implementers tell them apart only by their parameters.
 */
package com.jalleno.seasons;

import com.jalleno.seasons.bean.response.IdiomTaskDetail;
import com.jalleno.seasons.bean.response.IdiomToCoinResponse;

import java.util.List;

/** The idiom game page as its presenter ({@code IIdiomPresenter}) sees it. */
public interface IdiomPageView extends MvpView {
    /** The day's task: answers so far, the day's limit and the chests. */
    void updateTaskDetail(IdiomTaskDetail taskDetail);

    /**
     * Progress value, as the presenter passes it.
     */
    void updateProgress(int progress);

    void checkWithdrawn(int progress);

    /** A right answer was paid: the coins it earned and the balance after it. */
    void onCoinsChanged(int coinsChange, int totalCoins);

    /** The answer was wrong. */
    void showToast();

    /**
     * Loading from the server failed.
     */
    void onLoadFailed();

    /** The eight candidate words of the question. */
    void setAlternativeWords(List<String> words);

    /** The sixteen cells of the question's board, row by row, and the position of its blank. */
    void onChestOpened(List<String> words, int blankPosition);

    /** A chest was opened: the chest type asked for and the server's reply. */
    void onChestOpened(int rewardType, IdiomToCoinResponse response);

    void updateRewardState(int count, boolean hasNext);

    /** The tapped word goes into the blank. */
    void onWordTapped(String word);

    void onChestOpeningImpl();

    boolean updateLeftTimes(int times);
}
