/*
 * Server instructions for a reward dialog, nested in UserSignResponse as coinLayoutParam; the
 * client reads them and never writes them.
 */
package com.jalleno.seasons.bean.response;

/** How a coin dialog offers doubling: show the video, the multiple, the extra coins. */
public class CoinLayoutParams {
    public boolean displayIncentiveVideo;
    /**
     * Factor applied to the reward when the video doubles it, for example 2 turns 30 coins into
     * 60.
     */
    public int multiple;
    public int activeCoin;
    public int activeCoinPage;

    public boolean isDisplayIncentiveVideo() {
        return displayIncentiveVideo;
    }

    public int getMultiple() {
        return multiple;
    }

    public int getActiveCoin() {
        return activeCoin;
    }

    public int getActiveCoinPage() {
        return activeCoinPage;
    }
}
