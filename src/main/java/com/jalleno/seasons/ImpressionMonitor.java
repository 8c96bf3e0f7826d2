/*
 * One shared monitor, created eagerly, that collects every ad impression added in this process and
 * stamps each with its first click time.
 */
package com.jalleno.seasons;

import com.zentetec.common.behavior.impression.AdImpression;

import java.util.ArrayList;
import java.util.List;

/** Keeps the ad impressions of this run and when each was clicked. */
public class ImpressionMonitor {
    private static final ImpressionMonitor INSTANCE = new ImpressionMonitor();
    public final List<AdImpression> impressions = new ArrayList<>();

    public static ImpressionMonitor getInstance() {
        return INSTANCE;
    }

    public void addImpression(AdImpression impression) {
        impressions.add(impression);
    }

    public void recordClick(AdImpression impression, long time) {
        // 0 means not clicked yet. Later clicks keep the first time: clicks at 1000 and then 2000
        // leave 1000.
        if (impression.clickTime == 0) {
            impression.clickTime = time;
        }
    }
}
