/*
 * Animates a number of coin images from the centre of one view to the centre of another. The coins
 * all follow the same path, inside a parent that holds them only while they fly.
 */
package com.jalleno.seasons;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/** Coins flying from one view to another over a parent: each coin is added, moved, then removed. */
public final class CoinFlyAnimator {
    private CoinFlyAnimator() {
    }

    public static void start(Context context, int count, final ViewGroup parent, View from, View to) {
        if (context == null || parent == null || from == null || to == null) {
            return;
        }
        int[] origin = new int[2], start = new int[2], end = new int[2];
        // All three positions are read once, in window coordinates. Subtracting the parent's
        // origin makes them relative to the parent, which setX and setY work in.
        parent.getLocationInWindow(origin);
        from.getLocationInWindow(start);
        to.getLocationInWindow(end);
        int size = DensityUtils.dpToPx(context, 20);
        for (int i = 0; i < count; i++) {
            final ImageView coin = new ImageView(context);
            coin.setImageResource(R.drawable.ads_coin_icon);
            parent.addView(coin, new ViewGroup.LayoutParams(size, size));
            // Centres the coin on the view. For example, a view at window x 300, a parent at 100,
            // a width of 80 and a 40 px coin give 300 - 100 + 40 - 20 = 220.
            coin.setX(start[0] - origin[0] + from.getWidth() / 2f - size / 2f);
            coin.setY(start[1] - origin[1] + from.getHeight() / 2f - size / 2f);
            // Each coin starts 100 ms after the previous one and flies for 600 ms, so five coins
            // finish after 1000 ms. Each coin removes itself from the parent when its own
            // animation ends.
            coin.animate()
                    .x(end[0] - origin[0] + to.getWidth() / 2f - size / 2f)
                    .y(end[1] - origin[1] + to.getHeight() / 2f - size / 2f)
                    .setStartDelay(i * 100L)
                    .setDuration(600)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            parent.removeView(coin);
                        }
                    });
        }
    }
}
