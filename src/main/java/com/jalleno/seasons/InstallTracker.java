/*
 * Static map from a download id to the ad that started that download. Tracking an id again
 * replaces the earlier ad.
 */
package com.jalleno.seasons;

import java.util.HashMap;
import java.util.Map;

/** Which ad each app download belongs to, so its install can be credited to the ad. */
public final class InstallTracker {
    public static final Map<Long, AdInfo> DOWNLOADS = new HashMap<>();

    private InstallTracker() {
    }

    public static void trackDownloadStart(long downloadId, AdInfo ad) {
        DOWNLOADS.put(downloadId, ad);
    }
}
