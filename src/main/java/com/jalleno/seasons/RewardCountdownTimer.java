/*
 * Ties the countdown to a reward ad page: each tick writes the seconds left into the page's
 * countdown text. On finishing, it grants the reward through RewardManager's shared instance for
 * the page's current ad, not the ad field.
 */
package com.jalleno.seasons;

import android.view.View;

import com.tmsdk.module.ad.StyleAdEntity;
import com.to.tosdk.activity.view.ToRewardAdActivity;

/**
 * Countdown of the reward video page: shows the seconds left; at the end the ad has earned its
 * reward and the close button appears.
 */
public class RewardCountdownTimer extends RewardCountdown {
    public final ToRewardAdActivity activity;
    public final StyleAdEntity ad;

    public RewardCountdownTimer(ToRewardAdActivity activity, long total, long interval, StyleAdEntity ad) {
        super(total, interval);
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public void onTick(long millisLeft) {
        // Rounds up: 1001 ms shows "2s", and 1000 ms shows "1s".
        activity.countDownText.setText((millisLeft + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        RewardManager.Holder.INSTANCE.grantReward(ToRewardAdActivity.currentAd, 1, 0);
        activity.countDownText.setVisibility(View.GONE);
        activity.closeIcon.setVisibility(View.VISIBLE);
    }
}
