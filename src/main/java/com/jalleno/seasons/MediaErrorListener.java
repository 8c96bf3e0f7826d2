package com.jalleno.seasons;

import android.media.MediaPlayer;

import com.to.tosdk.activity.view.ToRewardAdActivity;

/** The reward video cannot play: the ad is shown as a card in the middle of the page instead. */
public class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public final ToRewardAdActivity activity;

    public MediaErrorListener(ToRewardAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        activity.videoCompleted = true;
        ToRewardAdActivity.showCenterView(activity, ToRewardAdActivity.currentAd == null ? null
                : ToRewardAdActivity.currentAd.getStyleAd());
        return true;
    }
}
