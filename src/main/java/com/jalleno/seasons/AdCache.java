/*
 * A process-wide singleton that maps keys to Entry records of banner loads. loadAd registers an
 * entry before loading and removes it on error or when ads are off; onReady marks it ready. Only
 * ready entries are returned by get or handed out by takeReady, which also marks them taken, so
 * each ad goes to one config. onShow locks an entry until close unlocks it. Entries leave the map
 * only through removeAd, removeAdObject, clear or a failed load, so a shown ad stays until one of
 * these runs.
 */
package com.jalleno.seasons;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zentetec.common.util.SceneStatistics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The loaded ads, each under its own key ("placementKey#n"). A request loads one banner unit;
 * the unit's callbacks go to the request's listener and, once an {@link AdConfig} has taken the
 * ad, to that config's listener. An ad on screen is locked against a second show.
 */
public class AdCache {
    private static final AdCache INSTANCE = new AdCache();
    /**
     * Insertion order is kept, so takeReady hands out the oldest ready ad of a placement first.
     */
    public final Map<String, Entry> entries = new LinkedHashMap<>();
    /**
     * Counter behind every request key; it only grows, and it starts at 0 in each process.
     */
    public static int sequence;

    public static AdCache getInstance() {
        return INSTANCE;
    }

    /**
     * ready means onReady has fired; taken means takeReady or AdConfig.cacheAd has claimed it;
     * locked means shown and not yet closed. loadListener is the config listener attached when the
     * entry is taken.
     */
    public static class Entry {
        public String key;
        public AdRequest request;
        public BaseBannerAd unit;
        public boolean ready;
        public boolean taken;
        public boolean locked;
        public AdLoadListener loadListener;
    }

    /**
     * Built through newRequest and the setters, then passed to loadAd. widthDp stays 320 and
     * heightDp stays 0 unless a size setter runs.
     */
    public static class AdRequest {
        public String key;
        public String adScene;
        public String placementId;
        public String placementKey;
        public SceneStatistics.AdStatisticBuilder statisticBuilder;
        public Activity activity;
        public int adType;
        public int widthDp = 320;
        public int heightDp;
        public AdListenerAdapter listener;
        /**
         * True from loadAd until onReady, onError or the ads-off exit clears it.
         */
        public boolean loading;

        public boolean isLoading() {
            return loading;
        }

        public void setAdScene(String adScene) {
            this.adScene = adScene;
        }

        public void setPlacementId(String placementId) {
            this.placementId = placementId;
        }

        public void setPlacementKey(String placementKey) {
            this.placementKey = placementKey;
        }

        public void setStatisticBuilder(SceneStatistics.AdStatisticBuilder builder) {
            this.statisticBuilder = builder;
        }

        public void setActivity(Activity activity) {
            this.activity = activity;
        }

        /** The ad is as wide as the screen less {@code marginDp} on each side. */
        public void setAdSize(Activity activity, int adType, int heightDp, int marginDp) {
            // Example: a 360 dp screen with marginDp 16 gives a widthDp of 328.
            this.adType = adType;
            this.widthDp = ScreenUtils.getScreenWidthDp() - 2 * marginDp;
            this.heightDp = heightDp;
        }

        public void setImageSize(Activity activity, int adType, int heightDp) {
            // Only heightDp changes here; widthDp and adType keep their values.
            this.heightDp = heightDp;
        }

        public void setListener(AdListenerAdapter listener) {
            this.listener = listener;
        }

        public AdRequest getRequestInfo() {
            // Returns the same object, not a snapshot.
            return this;
        }

        /** "placementKey#n", fixed on first use. */
        public String getKey() {
            if (key == null) {
                // Placement key "feed" with sequence at 4 gives "feed#5". Later calls return that
                // key even if placementKey changes, and a null placementKey gives "null#n".
                key = placementKey + "#" + (++sequence);
            }
            return key;
        }
    }

    public AdRequest newRequest() {
        return new AdRequest();
    }

    /** Loads one ad for the request; with the ad switch off the request fails at once. */
    public void loadAd(Context context, final AdRequest request) {
        // The entry is registered and loading is set before the switch check. When ads are off,
        // both are undone and the failure is reported at once with a null unit.
        final Entry entry = new Entry();
        entry.key = request.getKey();
        entry.request = request;
        entries.put(entry.key, entry);
        request.loading = true;
        if (AdConfig.isDisabled()) {
            request.loading = false;
            entries.remove(entry.key);
            if (request.listener != null) {
                request.listener.onAdFailed(null, "ad switch off");
            }
            return;
        }
        // An activity set on the request wins; otherwise the context is used when it is an
        // Activity, and failing both the unit gets null.
        Activity activity = request.activity != null ? request.activity
                : context instanceof Activity ? (Activity) context : null;
        final MediationBannerAd unit = new MediationBannerAd(activity, request.widthDp, request.heightDp, 0);
        entry.unit = unit;
        // A fresh builder is used when the request has none, so the unit always has one.
        unit.setStatBuilder(request.statisticBuilder != null ? request.statisticBuilder
                : new SceneStatistics.AdStatisticBuilder());
        unit.setSourceTag(request.adScene);
        unit.setListener(new BaseAdUnit.AdListener() {
            @Override
            public void onReady() {
                entry.ready = true;
                // loading drops before the listener runs, which then hears onAdLoaded followed by
                // onAdReady with the same unit.
                request.loading = false;
                if (request.listener != null) {
                    request.listener.onAdLoaded(unit);
                    request.listener.onAdReady(unit);
                }
            }

            @Override
            public void onShow(String sdkName, String placementId) {
                // Locking marks the ad as on screen. A config listener, which exists only after
                // takeReady handed the entry out, hears shown and then revenue with the unit's
                // real eCPM.
                entry.locked = true;
                if (request.listener != null) {
                    request.listener.onRenderSuccess();
                }
                if (entry.loadListener != null) {
                    entry.loadListener.onAdShown(entry.key);
                    entry.loadListener.onAdRevenue(entry.key, placementId, unit.getRealEcpm());
                }
            }

            @Override
            public void onLoadSuccess() {
            }

            @Override
            public void onClick(String sdkName, String placementId) {
                if (request.listener != null) {
                    request.listener.onAdClicked(unit);
                }
            }

            @Override
            public void onError() {
                // The failed entry is dropped, so get and takeReady never see it.
                request.loading = false;
                entries.remove(entry.key);
                if (request.listener != null) {
                    request.listener.onAdFailed(unit, "load failed");
                }
            }
        });
        unit.load(request.placementId);
    }

    /** The loaded ad under {@code key}, or null. */
    public Object get(String key) {
        Entry entry = key == null ? null : entries.get(key);
        // Only a ready entry yields its unit, so a load still in flight reads as null.
        return entry != null && entry.ready ? entry.unit : null;
    }

    public boolean isCached(String key, SceneStatistics.AdStatisticBuilder builder) {
        return get(key) != null;
    }

    public boolean isAdLocked(String key) {
        Entry entry = key == null ? null : entries.get(key);
        // locked stays true from onShow until close is called with this key.
        return entry != null && entry.locked;
    }

    /** A loaded ad of {@code placementKey} no one has taken yet, or null. */
    public Entry takeReady(String placementKey) {
        for (Entry entry : entries.values()) {
            // TextUtils.equals treats two nulls as equal, so a null placementKey matches entries
            // whose request also had none.
            if (entry.ready && !entry.taken && TextUtils.equals(entry.request.placementKey, placementKey)) {
                entry.taken = true;
                return entry;
            }
        }
        return null;
    }

    public void removeAd(String key) {
        if (key != null) {
            entries.remove(key);
        }
    }

    public void removeAdObject(Object ad) {
        // Units are matched by identity. The values are copied first because entries are removed
        // inside the loop, and every entry holding this object is removed.
        for (Entry entry : new ArrayList<>(entries.values())) {
            if (entry.unit == ad) {
                entries.remove(entry.key);
            }
        }
    }

    /** The ad under {@code key} was closed on screen: its view goes and its config is told. */
    public void close(String key, View adView) {
        // The view is detached before the key is looked up, so it leaves the screen even when the
        // key is unknown.
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        Entry entry = key == null ? null : entries.get(key);
        if (entry != null) {
            // The entry stays in the map and stays taken; only the lock and the listener call
            // change.
            entry.locked = false;
            if (entry.loadListener != null) {
                entry.loadListener.onAdClosed(key);
            }
        }
    }

    /** Forgets every ad (a new run, or the ad switch turned off). */
    public void clear() {
        // Only the map is emptied; units are not destroyed and sequence keeps counting.
        entries.clear();
    }
}
