/*
 * Drives one full-screen ad for a page. loadAd only sets the loaded flag and notifies the view,
 * and showAd hands an AdInfo to AdManager, which opens the ad page. The close callback resets
 * state, tells the view, runs the caller's task and, when preload is set, loads again. The showing
 * field links the open ad to destroy, which releases its record.
 */
package com.jalleno.seasons;

import android.app.Activity;
import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.tmsdk.module.ad.StyleAdEntity;

/**
 * Full-screen ad of one ad id: {@link #showAd} opens the ad page and runs the task once the ad is
 * closed; when no ad can show (ads off) the task runs at once and showAd returns false, so the
 * flow waiting on the ad goes on. The view hears load, show and dismiss. The host is the view
 * when it implements {@link AdView}.
 */
public class AdPresenter<T> extends BasePresenter<AdView> implements AdListener2 {
    /**
     * showing is non-null only while the ad page is open; loaded reflects the last loadAd or
     * close.
     */
    public final long adId;
    public final String[] tags;
    public boolean needCurrency;
    public boolean preload;
    public boolean loaded;
    public AdInfo showing;

    /** Install and activation steps of an app ad on show. */
    public interface Listener {
        void onInstallStart(AdEntity ad);

        void onActivated(AdEntity ad);

        void onDownloadStart(long downloadId, AdEntity ad);
    }

    public AdPresenter(Object host, long adId, String... tags) {
        // A host that is not a Context gives the base presenter a null context.
        super(host instanceof Context ? (Context) host : null);
        this.adId = adId;
        this.tags = tags;
        if (host instanceof AdView) {
            attach((AdView) host);
        }
    }

    public String getTag() {
        // Falls back to the ad id as text when no tags were given; adId 12 with no tags gives
        // "12".
        return tags.length > 0 ? tags[0] : String.valueOf(adId);
    }

    public void setNeedCurrency(boolean needCurrency) {
        this.needCurrency = needCurrency;
    }

    /** Load the next ad as soon as one is closed. */
    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public void loadAd(Activity activity) {
        loadAd(activity, null);
    }

    /** Loads the ad; the task runs once it has loaded. */
    public void loadAd(Activity activity, DelayedTask onLoaded) {
        AdView view = getView();
        // With ads off the view hears onAdFailed and the onLoaded task never runs.
        if (AdConfig.isDisabled()) {
            loaded = false;
            if (view != null) {
                view.onAdFailed(getTag());
            }
            return;
        }
        // Nothing is fetched here: loaded becomes true, the view is told at once, and then the
        // task runs.
        loaded = true;
        if (view != null) {
            view.onAdLoad(getTag());
        }
        if (onLoaded != null) {
            onLoaded.run();
        }
    }

    /** The red-bag form: the mode and full-screen flag do not change the stand-in's ad page. */
    public boolean showAd(Activity activity, int mode, boolean fullScreen, DelayedTask onClosed) {
        return showAd(activity, onClosed);
    }

    public boolean showAd(Activity activity) {
        return showAd(activity, null);
    }

    public boolean showAd(final Activity activity, final DelayedTask onClosed) {
        // A null activity is treated like ads off, and the task still runs so the waiting flow
        // continues.
        if (AdConfig.isDisabled() || activity == null) {
            if (onClosed != null) {
                onClosed.run();
            }
            return false;
        }
        // The presenter itself is stored as the AdInfo's ad config.
        showing = new AdInfo(StyleAdEntity.newVideoAd(getTag()), this);
        AdManager.getInstance().showRewardVideo(activity, showing, new AdInfo.RewardCallback() {
            @Override
            public void onClose(AdInfo ad) {
                // State is reset before the view and the task are told, so a view or task that
                // calls showAd or loadAd again sees fresh state. The preload reload comes last,
                // after the task.
                showing = null;
                loaded = false;
                AdView view = getView();
                if (view != null) {
                    view.onAdDismissed();
                }
                if (onClosed != null) {
                    onClosed.run();
                }
                if (preload) {
                    loadAd(activity);
                }
            }
        });
        // Reported once the page has been started, not when it actually appears on screen.
        AdView view = getView();
        if (view != null) {
            view.onAdShown(getTag());
        }
        return true;
    }

    @Override
    public void destroy() {
        // Releases the record so AdManager no longer holds this presenter's callback, then lets
        // the base presenter tear down.
        if (showing != null) {
            AdManager.getInstance().release(showing);
            showing = null;
        }
        super.destroy();
    }
}
