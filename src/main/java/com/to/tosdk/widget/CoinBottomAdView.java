/*
 * Drives a bottom ad card through three button stages using two flags. bindAd stores the presenter
 * and ad, then writes the title and the first button label. Outside code advances the stage:
 * onDownloadStart sets downloadStarted, and onAdActivated or showClaimedState sets completed.
 * onClick reads both flags. Before a download it passes the style ad to presenter.handleClick.
 * After a download it calls presenter.openApp and notifies the activated callback. Once completed,
 * it does nothing.
 */
package com.to.tosdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalleno.seasons.AdInfo;
import com.jalleno.seasons.AdPresenter;
import com.jalleno.seasons.StyleAdPresenter;
import com.tmsdk.module.ad.StyleAdEntity;
import com.to.tosdk.activity.view.ToCoinVideoAdActivity;

import java.util.List;

/**
 * Bottom card of the coin video: the app's name and reward, and a button that downloads the app,
 * then opens it (which activates the reward), then shows that the reward was claimed.
 */
public class CoinBottomAdView extends LinearLayout implements View.OnClickListener {
    public final TextView titleView;
    public final TextView actionView;
    public StyleAdPresenter presenter;
    public AdInfo ad;
    public ToCoinVideoAdActivity.ActivatedCallback activatedListener;
    public boolean downloadStarted;
    public boolean completed;

    public CoinBottomAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        actionView = new TextView(context);
        addView(titleView);
        addView(actionView);
        actionView.setOnClickListener(this);
    }

    public void bindAd(AdPresenter presenter, AdInfo ad, List<Integer> coinCounts, boolean needCommitCoin) {
        // The cast throws ClassCastException if the presenter passed in is not a StyleAdPresenter.
        this.presenter = (StyleAdPresenter) presenter;
        this.ad = ad;
        // Only the first count is shown, so [30, 60] shows 30; a null or empty list shows 0.
        int coin = coinCounts == null || coinCounts.isEmpty() ? 0 : coinCounts.get(0);
        // Dereferences ad.getStyleAd(), so bindAd needs a non-null ad whose style ad is set.
        titleView.setText(ad.getStyleAd().My + " · " + coin + "现金豆");
        actionView.setText("下载领取");
    }

    public void setActivatedListener(ToCoinVideoAdActivity.ActivatedCallback listener) {
        this.activatedListener = listener;
    }

    public boolean isAdCompleted() {
        return completed;
    }

    /**
     * Moves the button to its second stage, so the next click opens the app instead of handling
     * the download click.
     */
    public void onDownloadStart(long downloadId, StyleAdEntity ad) {
        downloadStarted = true;
        actionView.setText("打开领取");
    }

    public void onAdActivated() {
        completed = true;
        actionView.setText("已领取");
    }

    /**
     * Leaves the same end state as onAdActivated, after which every click returns early.
     */
    public void showClaimedState() {
        completed = true;
        actionView.setText("已领取");
    }

    /**
     * Runs exactly the stage logic a tap on the button would run.
     */
    public void performAdClick() {
        onClick(actionView);
    }

    @Override
    public void onClick(View v) {
        // Clicks before bindAd (no presenter) or after completion never reach the presenter.
        if (completed || presenter == null) {
            return;
        }
        if (!downloadStarted) {
            presenter.handleClick(ad.getStyleAd());
        } else {
            presenter.openApp(ad.getStyleAd());
            // The activated callback fires here on the click, not in onAdActivated.
            if (activatedListener != null) {
                activatedListener.onActivated();
            }
        }
    }
}
