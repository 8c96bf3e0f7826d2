package com.jalleno.seasons;

import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.widget.TextView;

/** Frame animations stopped and let go; coin numbers rolled to their new value. */
public final class AnimationDrawableHelper {
    private AnimationDrawableHelper() {
    }

    public static void stop(AnimationDrawable drawable) {
        if (drawable != null && drawable.isRunning()) {
            drawable.stop();
        }
    }

    /** Stops the animation and detaches it from its view. */
    public static void recycle(AnimationDrawable drawable) {
        stop(drawable);
        if (drawable != null) {
            drawable.setCallback(null);
        }
    }

    /** Shows the number at once. */
    public static void animateNumber(TextView view, int value) {
        view.setText(String.valueOf(value));
    }

    /** Rolls the number shown (0 if it shows none) to {@code value} in {@code durationMs}. */
    public static void animateNumber(final TextView view, int value, long durationMs) {
        int from;
        try {
            from = Integer.parseInt(view.getText().toString().trim());
        } catch (NumberFormatException e) {
            from = 0;
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, value);
        animator.setDuration(durationMs);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
