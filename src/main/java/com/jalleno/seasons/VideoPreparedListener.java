/*
 * Bridges MediaPlayer's prepared callback to the reward-ad activity. The callback only receives
 * the player, so this object carries the activity and the ad in to it.
 */
package com.jalleno.seasons;

import android.media.MediaPlayer;

import com.tmsdk.module.ad.StyleAdEntity;
import com.to.tosdk.activity.view.ToRewardAdActivity;

/** The reward video is ready: its countdown and ad content start. */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ToRewardAdActivity activity;
    public final StyleAdEntity ad;

    public VideoPreparedListener(ToRewardAdActivity activity, StyleAdEntity ad) {
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Runs once the player has finished preparing, and passes the stored activity and ad to
        // the activity's static showAdContent.
        ToRewardAdActivity.showAdContent(activity, ad);
    }
}
