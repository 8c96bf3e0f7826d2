/*
 * A singleton that tracks the page ad it last started. showAd builds a video AdInfo and plays it
 * through AdManager, and the close callback or release clears the reference. hideAd and release
 * pass the current ad to AdManager.release. Nothing is shown when ads are off or the activity is
 * null.
 */
package com.jalleno.seasons;

import android.app.Activity;

import com.tmsdk.module.ad.StyleAdEntity;

/** The full-screen ad of the red-bag and withdrawal pages: shown over a page, or taken down. */
public class AdController {
    private static final AdController INSTANCE = new AdController();
    public AdInfo showing;

    public static AdController getInstance() {
        return INSTANCE;
    }

    /** The stand-in SDK's video needs no preloading. */
    public void preload(Activity activity) {
    }

    public void showAd(Activity activity) {
        if (AdConfig.isDisabled() || activity == null) {
            return;
        }
        // The ad is stored before playback so release can reach it while it plays.
        showing = new AdInfo(StyleAdEntity.newVideoAd("pageAd"), this);
        AdManager.getInstance().showRewardVideo(activity, showing, new AdInfo.RewardCallback() {
            @Override
            public void onClose(AdInfo ad) {
                // Clearing the reference on close makes a later release do nothing.
                showing = null;
            }
        });
    }

    public void hideAd(Activity activity) {
        // Same effect as release().
        release();
    }

    public void release() {
        if (showing != null) {
            AdManager.getInstance().release(showing);
            // Cleared after releasing, so a second call does nothing.
            showing = null;
        }
    }
}
