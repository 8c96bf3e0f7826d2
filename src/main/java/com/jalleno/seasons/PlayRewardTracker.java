package com.jalleno.seasons;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The games' retention prompt: leaving a game before its next reward shows what is still to win;
 * choosing to leave posts {@link RecommendEvent}, on which the game page steps aside.
 */
public final class PlayRewardTracker {
    private static final PlayRewardTracker INSTANCE = new PlayRewardTracker();

    public static PlayRewardTracker getInstance() {
        return INSTANCE;
    }

    /** {@code rewardCount} plays win {@code rewardCoins}; {@code currentCount} are done. */
    public void track(Activity activity, String playId, int rewardCount, int currentCount, int rewardCoins) {
        EventTracker2.track("playRetain", "playId", playId, "currentCount", String.valueOf(currentCount));
        if (activity == null || activity.isFinishing() || currentCount >= rewardCount || rewardCoins <= 0) {
            EventBus2.getDefault().post(new RecommendEvent());
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.play_retain_message, rewardCount - currentCount, rewardCoins))
                .setPositiveButton(R.string.play_retain_stay, null)
                .setNegativeButton(R.string.play_retain_leave, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EventBus2.getDefault().post(new RecommendEvent());
                    }
                })
                .show();
    }
}
