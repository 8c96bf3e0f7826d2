/*
 * Marks the activity's video as completed, then shows the centre view with the current ad's style,
 * or with null when there is no current ad. currentAd is read as a static field at completion
 * time.
 */
package com.jalleno.seasons;

import android.media.MediaPlayer;

import com.to.tosdk.activity.view.ToRewardAdActivity;

/** The reward video played to its end: the ad card is shown in the middle of the page. */
public class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final ToRewardAdActivity activity;

    public CompletionListener(ToRewardAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.videoCompleted = true;
        ToRewardAdActivity.showCenterView(activity, ToRewardAdActivity.currentAd == null ? null
                : ToRewardAdActivity.currentAd.getStyleAd());
    }
}
