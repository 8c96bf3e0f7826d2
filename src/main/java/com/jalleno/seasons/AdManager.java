/*
 * Process-wide singleton reached through getInstance, while the config and the records map are
 * static and shared by all callers. showRewardVideo stores a record and starts the page. The page
 * finds the ad with findRecord and reports through grantReward, onActivated or onDownloadStart,
 * and release drops the record.
 */
package com.jalleno.seasons;

import android.app.Activity;
import android.content.Intent;

import com.to.tosdk.activity.view.ToRewardAdActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's ad settings (install channel, the ad config with its switch) and the registry of the
 * full-screen ads on show: each shown {@link AdInfo} has an {@link AdRecord} whose target is the
 * caller's callback, found again when the ad page closes.
 */
public class AdManager implements AdRegistry {

    /**
     * Holder.INSTANCE and INSTANCE refer to the same object, and getInstance returns it.
     */
    public static class Holder {
        public static final AdManager INSTANCE = new AdManager();
    }

    public static final AdManager INSTANCE = Holder.INSTANCE;
    /** The ad config; its switch turns every ad off. */
    public static final Config config = new Config();
    /**
     * AdInfo does not override equals or hashCode, so records are keyed by object identity and
     * only the same AdInfo instance finds its record. Entries stay until release is called.
     */
    public static final Map<AdInfo, AdRecord> RECORDS = new HashMap<>();

    public String channel;

    public static AdManager getInstance() {
        return Holder.INSTANCE;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Config getConfig() {
        return config;
    }

    public Config getSettings() {
        return config;
    }

    public boolean isConfigLoaded() {
        return config.loaded;
    }

    /** The A/B switch of one ad SDK, or null when the config names none. */
    public String getAdSwitch(String sdkName) {
        // The switch map is keyed by SDK name, and a name that is absent yields null.
        return config.switches.get(sdkName);
    }

    /** Opens the reward video page for {@code ad}; {@code callback} is told when it closes. */
    public void showRewardVideo(Activity activity, AdInfo ad, Object callback) {
        // The record is stored before the page starts, so the page can find the callback as soon
        // as it opens. The ad is handed over through the page's static currentAd field.
        RECORDS.put(ad, new AdRecord(ad, callback));
        ToRewardAdActivity.currentAd = ad;
        activity.startActivity(new Intent(activity, ToRewardAdActivity.class));
    }

    @Override
    public AdRecord findRecord(AdInfo ad) {
        return ad == null ? null : RECORDS.get(ad);
    }

    public void release(AdInfo ad) {
        RECORDS.remove(ad);
    }

    /** The ad earned its reward: {@code coin} coins of reward type {@code type}. */
    public void grantReward(AdInfo ad, int type, int coin) {
        // A null ad is ignored. Otherwise these are the flags that close callbacks read; for
        // example, AdLoader pays only when rewarded is true.
        if (ad != null) {
            ad.rewarded = true;
            ad.rewardType = type;
            ad.rewardCoin = coin;
        }
    }

    public void onActivated(AdInfo ad) {
        if (ad != null) {
            ad.activated = true;
        }
    }

    public void onDownloadStart(AdInfo ad) {
        if (ad != null) {
            ad.downloadStarted = true;
        }
    }

    /** Ad config: the switch that turns ads off, a few server switches, and the ad ids. */
    public static class Config {
        public boolean disabled;
        /**
         * loaded starts true, so isConfigLoaded reports true even before any settings arrive.
         */
        public boolean loaded = true;
        public boolean tipHidden;
        public boolean accountDeletionEnabled = true;
        public final Map<String, String> switches = new HashMap<>();

        public boolean isDisabled() {
            return disabled;
        }

        /** Turns every ad off (true) or on again; ads already loaded are dropped when turned off. */
        public void setDisabled(boolean disabled) {
            this.disabled = disabled;
            // Turning ads off empties AdCache. Turning them on again reloads nothing, so the cache
            // refills only through new loads.
            if (disabled) {
                AdCache.getInstance().clear();
            }
        }

        /**
         * These ad id names are fixed and do not depend on any setting.
         */
        public String getRewardAdId() {
            return "rewardVideo";
        }

        public String getSlotId() {
            return "checkinVideo";
        }

        public String getLimitCoinAdId() {
            return "limitCoinVideo";
        }
    }
}
