/*
 * On a playback error, marks the video as finished and switches the reward activity to its
 * fallback display.
 */
package com.jalleno.seasons;

import android.media.MediaPlayer;

import com.tmsdk.module.ad.StyleAdEntity;
import com.to.tosdk.activity.view.ToRewardAdActivity;

/**
 * The reward video cannot play: the ad is shown as a card in the middle of the page instead, and
 * the reward countdown runs over it.
 */
public class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public final ToRewardAdActivity activity;

    public MediaErrorListener(ToRewardAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        activity.videoCompleted = true;
        // A missing current ad passes null through to both static display calls.
        StyleAdEntity ad = ToRewardAdActivity.currentAd == null ? null : ToRewardAdActivity.currentAd.getStyleAd();
        ToRewardAdActivity.showCenterView(activity, ad);
        if (!activity.countdownStarted) {
            ToRewardAdActivity.showAdContent(activity, ad);
        }
        // Returning true reports the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true;
    }
}
