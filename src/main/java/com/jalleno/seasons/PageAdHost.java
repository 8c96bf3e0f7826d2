/*
 * Lets the mine page's presenter push coin counts, withdrawal tiers, the limited coin-video timer
 * and its rewards into the page. Its two default methods mean a page need not react to loaded ads,
 * and it never intercepts one unless it overrides shouldInterceptAd.
 */
package com.jalleno.seasons;

import com.jalleno.seasons.bean.response.GetMoneyListBean;

/** The mine page as {@link com.jalleno.seasons.mvp.presenter.IMinePresenter} sees it (and the ad bits it hosts). */
public interface PageAdHost extends MvpView {
    int getAdLayoutId();

    void refreshCoinCount(boolean flyAnim);

    /** The withdrawal tiers (amounts in fen). */
    void onWithdrawListLoaded(GetMoneyListBean list);

    /** The limited-time coin video is ready in {@code millisInFuture} ms. */
    void startLimitPacketTimer(Long millisInFuture);

    void setPendingCoinAmount(int coinValue);

    void setCoinVideoPosition(int position);

    void setLimitPacketVisible(boolean isVisible);

    /** The coin video paid {@code coinAmount} coins. */
    void onCoinVideoReward(int coinAmount);

    default void onAdLoaded() {
    }

    default boolean shouldInterceptAd(int layoutType) {
        return false;
    }
}
