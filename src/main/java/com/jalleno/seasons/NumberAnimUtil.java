package com.jalleno.seasons;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.TextView;

/** Animations of the coin pages' number texts. */
public final class NumberAnimUtil {
    private NumberAnimUtil() {
    }

    /** Pops the number in: the view grows from 0.6 to full size in 300 ms. */
    public static void animate(TextView view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 0.6f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.6f, 1f));
        set.setDuration(300);
        set.start();
    }
}
