/*
 * Each instance is one placement whose unitKey serves as both the cache placement key and the
 * statistics scene. startLoad puts a banner load into AdCache under that key and reports ready or
 * failure to the listener. loadFromCache later takes a ready entry of the same key and attaches
 * the listener, so show and close events reach it, then reports revenue and loaded. destroy stops
 * both paths from starting and mutes load results, but an entry already attached keeps its
 * listener. The static switches all read AdManager.config.
 */
package com.jalleno.seasons;

import android.app.Activity;
import android.content.Context;

import com.zentetec.common.util.SceneStatistics;

/**
 * One ad placement (space, id and unit key) and its loads; also the app-wide ad switches read
 * from {@link AdManager#config}. Loads go into {@link AdCache}; {@link #loadFromCache} hands a
 * loaded ad of this placement to the listener (revenue, then loaded).
 */
public class AdConfig {
    private static AdConfig defaultConfig;
    public final int adSpace;
    public final long adId;
    public final String unitKey;
    public final String userId;
    public final String platform;
    /**
     * The scene and entry are filled in by the constructor, with null turned into "". Each load
     * gets a builder made from this one by newInstance.
     */
    public final SceneStatistics.AdStatisticBuilder statistics = new SceneStatistics.AdStatisticBuilder();
    /**
     * Never null: setAdLoadListener puts a new base AdLoadListener in place of null.
     */
    public AdLoadListener listener = new AdLoadListener();
    public Context context;
    public int width;
    public boolean destroyed;

    public AdConfig(int adSpace, long adId, String unitKey, String userId, String platform) {
        this.adSpace = adSpace;
        this.adId = adId;
        this.unitKey = unitKey;
        this.userId = userId;
        this.platform = platform;
        statistics.serviceAdScene = unitKey == null ? "" : unitKey;
        statistics.serviceFunEntry = platform == null ? "" : platform;
    }

    public static boolean isDisabled() {
        return AdManager.config.isDisabled();
    }

    public static boolean isEnabled() {
        return !isDisabled();
    }

    /**
     * Same result as isDisabled.
     */
    public static boolean isAdHidden() {
        return isDisabled();
    }

    public static boolean isTipHidden() {
        return AdManager.config.tipHidden;
    }

    public static boolean isAccountDeletionEnabled() {
        return AdManager.config.accountDeletionEnabled;
    }

    public static synchronized AdConfig getInstance() {
        // Lazily made default placement: space 0, id 0, unit key "default", and no user or
        // platform. synchronized ensures only one is made.
        if (defaultConfig == null) {
            defaultConfig = new AdConfig(0, 0L, "default", null, null);
        }
        return defaultConfig;
    }

    public static AdConfig getDefaultConfig() {
        return getInstance();
    }

    public void setAdLoadListener(AdLoadListener listener) {
        this.listener = listener == null ? new AdLoadListener() : listener;
    }

    /** Keeps the ad under {@code adId} for this placement (it is not handed out again). */
    public void cacheAd(String adId) {
        // The id is a cache key such as "feed#3", not the numeric adId field. Marking it taken
        // makes takeReady skip it.
        AdCache.Entry entry = adId == null ? null : AdCache.getInstance().entries.get(adId);
        if (entry != null) {
            entry.taken = true;
        }
    }

    public SceneStatistics.AdStatisticBuilder getStatistics() {
        return statistics;
    }

    public String getConfig() {
        return unitKey;
    }

    /** Reports that this placement showed the ad {@code adId} of unit {@code unitId}. */
    public void report(String unitId, String adId) {
        // String.valueOf turns a null adId into "null".
        SceneStatistics.AdStatisticBuilder.newInstance(statistics).addUnitId(unitId)
                .addKeyValue("adId", String.valueOf(adId)).statistic("adReport");
    }

    /** Hands a loaded ad of this placement to the listener; false when there is none. */
    public boolean loadFromCache(Context context, int width) {
        // context and width are stored even when the method returns false, so a later startLoad
        // uses them.
        this.context = context;
        this.width = width;
        if (destroyed || isDisabled()) {
            return false;
        }
        // takeReady marks the entry taken, so two configs with the same unitKey never get the same
        // ad.
        AdCache.Entry entry = AdCache.getInstance().takeReady(unitKey);
        if (entry == null) {
            return false;
        }
        // From here on, AdCache's show and close events reach this listener.
        entry.loadListener = listener;
        listener.onAdRevenue(entry.key, entry.unit.getPlacementId(), entry.unit.getRealEcpm());
        listener.onAdLoaded(entry.key);
        return true;
    }

    /** Loads an ad of this placement into the cache, then reports the load result. */
    public void startLoad() {
        if (destroyed) {
            return;
        }
        AdCache.AdRequest request = AdCache.getInstance().newRequest();
        request.setAdScene(unitKey);
        request.setPlacementKey(unitKey);
        request.setPlacementId(String.valueOf(adId));
        request.setStatisticBuilder(SceneStatistics.AdStatisticBuilder.newInstance(statistics));
        if (context instanceof Activity) {
            request.setActivity((Activity) context);
        }
        // A width of 0 or less keeps the request's 320 dp default.
        request.widthDp = width > 0 ? width : request.widthDp;
        request.setListener(new AdListenerAdapter() {
            @Override
            public void onAdReady(AdApi adApi) {
                // A result after destroy is dropped. The entry stays in the cache, and another
                // config with the same key can still take it.
                if (!destroyed) {
                    listener.onLoadResult(true);
                }
            }

            @Override
            public void onAdFailed(AdApi adApi, String errorMsg) {
                if (!destroyed) {
                    // onAdError comes before onLoadResult(false).
                    listener.onAdError(errorMsg);
                    listener.onLoadResult(false);
                }
            }
        });
        // If loadFromCache has not run, context is null and the unit gets a null activity.
        AdCache.getInstance().loadAd(context, request);
    }

    public void destroy() {
        // Only the flag is set and the context dropped; cached entries and any attached listener
        // remain.
        destroyed = true;
        context = null;
    }
}
