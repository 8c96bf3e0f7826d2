/*
 * Puts a page's coin, money and gain views into their start state, and plays a short scale-up when
 * a number changes. bind writes "0", "0" and an empty gain text, skipping any view passed as null;
 * init is bind without a gain view.
 */
package com.jalleno.seasons;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.TextView;

/** A page's coin number, its money value and its gain text: their start state, and a pop as a number shows. */
public final class NumberAnimUtil {
    private NumberAnimUtil() {
    }

    public static void init(TextView coin, TextView money) {
        bind(coin, money, null);
    }

    public static void bind(TextView coin, TextView money, TextView gain) {
        if (coin != null) coin.setText("0");
        if (money != null) money.setText("0");
        if (gain != null) gain.setText("");
    }

    /** Pops the number in: the view grows from 0.6 to full size in 300 ms. */
    public static void animate(TextView view) {
        AnimatorSet set = new AnimatorSet();
        // X and Y scale together, so the number grows evenly without stretching.
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 0.6f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.6f, 1f));
        set.setDuration(300);
        set.start();
    }
}
