/*
 * Declares the coin page's two outcomes: the server's three coin totals, or a no-network notice.
 */
package com.jalleno.seasons;

/** The view of {@link com.jalleno.seasons.mvp.presenter.IMyCoinPresenter} (the coin detail page). */
public interface CoinView extends MvpView {
    /** The server's totals: coins now, coins earned today, coins withdrawn. */
    void setCoinSummary(int totalCoinCount, int todayCoinCount, int withdrawnCount);

    void showNoNetwork();
}
