/*
 * Drives a gift dialog while its ad loads. onShow starts a one-second countdown on a main-looper
 * handler; the ad callbacks bind the data and show the gift view, which stops the countdown;
 * onDismiss marks the content finished. All countdown work is posted to the main looper, so
 * setCountdown and hideCountdown run on the UI thread.
 */
package com.jalleno.seasons;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facecm.xy.bean.GiftDialogAdBean;
import com.ui.Bas;

/**
 * Content of a gift dialog with an ad: the gift shows once the ad is on screen; while it waits a
 * countdown of {@code countdownSeconds} runs. A failed ad load is kept in {@code loadError}.
 */
public abstract class BaseGiftDialogAd extends AdSource {
    public final GiftDialogAdBean bean;
    public final InAppAdDialog dialog;
    /**
     * Seconds shown. Each tick lowers the value by one, and the countdown is hidden instead of
     * ever showing 0.
     */
    public int countdownSeconds = 3;
    public String loadError;
    public boolean finished;
    public ViewGroup root;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable countdownTick = new Runnable() {
        @Override
        public void run() {
            // With the default of 3, the countdown shows 2 after one second and 1 after two
            // seconds. After three seconds it hides, and the tick stops reposting itself.
            if (countdownSeconds > 1) {
                countdownSeconds--;
                setCountdown(countdownSeconds);
                handler.postDelayed(this, 1000);
            } else {
                hideCountdown();
            }
        }
    };

    public BaseGiftDialogAd(GiftDialogAdBean bean, InAppAdDialog dialog) {
        this.bean = bean;
        this.dialog = dialog;
    }

    public abstract int getSecondLayoutId();

    public abstract String getAdPlacement();

    /** Margins of the ad in dp: left, top, right, bottom, radius. */
    public abstract int[] getMargins();

    public abstract int getHeightOffset();

    public void bindViews(ViewGroup root) {
        this.root = root;
    }

    public abstract void setCountdown(int seconds);

    public abstract void showCountdown();

    public abstract void hideCountdown();

    public void bindData(Object adInfo) {
    }

    /** A loaded ad goes in the primary container; without one the fallback is used. */
    public boolean usesPrimaryContainer(Object adInfo) {
        return adInfo != null;
    }

    public void showGiftView(Object source, Bas adView) {
        // Cancels the pending tick first, so a later tick cannot update a countdown that has
        // already been hidden.
        handler.removeCallbacks(countdownTick);
        hideCountdown();
    }

    public boolean isLottieVisible() {
        return false;
    }

    public void startPulse(View target) {
    }

    public void onShown() {
        showCountdown();
        // The first tick is delayed a full second, so the starting value stays on screen for that
        // long.
        handler.postDelayed(countdownTick, 1000);
    }

    public boolean isFinished() {
        return finished;
    }

    public void onHidden() {
        finished = true;
        // Removing the tick on dismiss stops it from touching views after the dialog is gone;
        // until then the handler holds this object.
        handler.removeCallbacks(countdownTick);
    }

    @Override
    public String getPlacementKey() {
        return getAdPlacement();
    }

    @Override
    public void initView(ViewGroup root) {
        bindViews(root);
    }

    @Override
    public void onShow() {
        onShown();
    }

    @Override
    public void onDismiss() {
        onHidden();
    }

    @Override
    public void onAdObjectReady(Object ad) {
        bindData(ad);
    }

    @Override
    public void onAdViewShown(Object ad, AdContentView adView) {
        showGiftView(ad, null);
        // adView must not be null here; its action view is the one passed to startPulse.
        startPulse(adView.getAdActionView());
    }

    @Override
    public void onAdFailed() {
        // A failure only records loadError; the countdown keeps running.
        loadError = "load failed";
    }
}
