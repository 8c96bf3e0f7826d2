/*
 * Carries one full-screen ad between the code that asks for it and the ad page. The requester
 * builds it and AdManager records it. AdManager later sets its reward, activation and download
 * flags, and the close callback reads them back.
 */
package com.jalleno.seasons;

import com.tmsdk.module.ad.StyleAdEntity;

/**
 * A full-screen ad to show: the SDK's ad and the config it was asked with; the page marks it
 * rewarded (with the coins) or activated.
 */
public class AdInfo {
    /**
     * AdLoader stores its AdConfig here while AdPresenter stores itself, which is why the type is
     * Object.
     */
    public final StyleAdEntity styleAd;
    public final Object adConfig;
    /**
     * Set together with rewardType and rewardCoin only through AdManager.grantReward. AdLoader's
     * close callback checks it to choose between reward and failure.
     */
    public boolean rewarded;
    public int rewardType;
    public int rewardCoin;
    public boolean activated;
    public boolean downloadStarted;

    public AdInfo(StyleAdEntity styleAd, Object adConfig) {
        this.styleAd = styleAd;
        this.adConfig = adConfig;
    }

    public Object getAdConfig() {
        return adConfig;
    }

    public StyleAdEntity getStyleAd() {
        return styleAd;
    }

    public String getIconUrl() {
        // Returns null when no styleAd was given, rather than throwing.
        return styleAd == null ? null : styleAd.AU;
    }

    public interface RewardCallback {
        void onClose(AdInfo ad);
    }

    public interface CoinCallback {
        void onClose(AdInfo ad);

        void onRewardLimit(AdInfo ad);
    }

    /** Display options of an ad placement from the remote settings. */
    public static class DialogOptions {
        /**
         * Defaults to 30 seconds when the settings supply no other value.
         */
        public int refreshSeconds = 30;

        public int getRefreshSeconds() {
            return refreshSeconds;
        }
    }
}
