/*
 * Drives one served ad through click, download, install and open. A click opens the landing page
 * when the ad has one; otherwise it starts a download, only once. installApp and openApp only
 * notify the listener, while handleInstallStart and handleActivated update the flags that gate
 * further downloads.
 */
package com.jalleno.seasons;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.tmsdk.module.ad.StyleAdEntity;
import com.to.tosdk.activity.web.ToWebViewActivity;

/**
 * Acts on a served video/app ad: a tap opens its landing page, or, for an app ad, starts the
 * download; installing and opening the app follow, each reported to {@link #listener}.
 */
public class StyleAdPresenter extends AdPresenter<StyleAdEntity> {
    /**
     * Shared by every presenter, so download numbers keep rising across ads, starting from 1.
     */
    private static long downloads;
    public final Activity activity;
    public final Object adConfig;
    public final StyleAdEntity ad;
    public final int sourceType;
    public Listener listener;
    public boolean downloading;
    public boolean installed;
    public boolean activated;

    public StyleAdPresenter(Activity activity, Object adConfig, StyleAdEntity ad, int sourceType) {
        // A null ad gives the parent an empty string in place of ad.tX.
        super(activity, 0L, ad == null ? "" : ad.tX);
        this.activity = activity;
        this.adConfig = adConfig;
        this.ad = ad;
        this.sourceType = sourceType;
    }

    public void load(StyleAdEntity ad) {
        loaded = ad != null;
    }

    /** The ad's call to action: open the landing page, or download the app. */
    public void handleClick(StyleAdEntity ad) {
        if (ad == null) {
            return;
        }
        if (!TextUtils.isEmpty(ad.fB)) {
            Intent intent = new Intent(activity, ToWebViewActivity.class);
            intent.putExtra("key_url", ad.fB);
            activity.startActivity(intent);
            return;
        }
        // No second download while one runs or after the app is installed.
        if (!canDownload(ad)) {
            return;
        }
        // Set before the listener call, so a listener that clicks again is refused.
        downloading = true;
        if (listener != null) {
            listener.onDownloadStart(++downloads, ad);
        }
    }

    public boolean canDownload(AdEntity ad) {
        return ad != null && !downloading && !installed;
    }

    public void installApp(StyleAdEntity ad) {
        if (listener != null) {
            listener.onInstallStart(ad);
        }
    }

    public void openApp(AdEntity ad) {
        if (listener != null) {
            listener.onActivated(ad);
        }
    }

    public void handleInstallStart(StyleAdEntity ad) {
        // Installing clears downloading and sets installed, so canDownload stays false from then
        // on.
        downloading = false;
        installed = true;
    }

    public void handleActivated(AdEntity ad) {
        activated = true;
    }

    public void release() {
        // The listener is dropped first, so no callback reaches it during or after destroy.
        listener = null;
        destroy();
    }
}
