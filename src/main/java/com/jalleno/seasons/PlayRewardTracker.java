/*
 * A single shared instance offers two checks before leaving a game. track always logs the attempt,
 * then either prompts or, when there is nothing left to win, posts RecommendEvent straight away.
 * showRewardIfEligible prompts only while cards remain and returns whether it did. Both prompts
 * post RecommendEvent only when the user picks leave.
 */
package com.jalleno.seasons;

import android.app.Activity;
import android.app.AlertDialog;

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
        // Example: rewardCount 10, currentCount 7 and rewardCoins 50 prompt with 3 plays and 50
        // coins. At 10 of 10, with no coins, or with no live activity, the user simply leaves.
        if (activity == null || activity.isFinishing() || currentCount >= rewardCount || rewardCoins <= 0) {
            EventBus2.getDefault().post(new RecommendEvent());
            return;
        }
        prompt(activity, activity.getString(R.string.play_retain_message, rewardCount - currentCount, rewardCoins));
    }

    /**
     * Leaving the scratch cards with {@code cardsLeft} still to scratch today: the prompt shows and
     * true is returned (leaving posts {@link RecommendEvent}); with none left nothing shows.
     */
    public boolean showRewardIfEligible(Activity activity, int cardsLeft) {
        if (activity == null || activity.isFinishing() || cardsLeft <= 0) {
            // False tells the caller that no prompt is shown, so the caller handles leaving
            // itself; nothing is posted here.
            return false;
        }
        EventTracker2.track("playRetain", "playId", "play_card", "cardsLeft", String.valueOf(cardsLeft));
        prompt(activity, activity.getString(R.string.play_retain_cards, cardsLeft));
        return true;
    }

    /** Stay closes the prompt; leave posts {@link RecommendEvent}. */
    private static void prompt(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.play_retain_stay, null)
                .setNegativeButton(R.string.play_retain_leave, (dialog, which) -> EventBus2.getDefault().post(new RecommendEvent()))
                .show();
    }
}
