/*
 * A singleton that frees banner ads and lists the statistics builders of ads on screen without
 * duplicates.
 */
package com.jalleno.seasons;

import com.zentetec.common.util.SceneStatistics;

import java.util.ArrayList;
import java.util.List;

/** Recycles used ad objects and keeps the statistics of the ads on screen. */
public class AdCacheManager {
    private static final AdCacheManager INSTANCE = new AdCacheManager();
    public final List<SceneStatistics.AdStatisticBuilder> active = new ArrayList<>();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    /** A used ad is dropped from the cache and destroyed, so it is never shown again. */
    public void release(Object ad) {
        // Objects that are not banners are ignored. A banner is removed from every cache entry
        // that holds it before it is destroyed, so get cannot return a destroyed unit.
        if (ad instanceof BaseBannerAd) {
            AdCache.getInstance().removeAdObject(ad);
            ((BaseBannerAd) ad).destroy();
        }
    }

    public void update(SceneStatistics.AdStatisticBuilder builder) {
        // Null is ignored, and contains uses equals, so the same builder is listed once.
        if (builder != null && !active.contains(builder)) {
            active.add(builder);
        }
    }

    public void remove(SceneStatistics.AdStatisticBuilder builder) {
        active.remove(builder);
    }
}
