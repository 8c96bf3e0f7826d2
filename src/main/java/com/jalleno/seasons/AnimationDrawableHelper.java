package com.jalleno.seasons;

import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.widget.TextView;

/** Frame animations let go of, and numbers counted up in a TextView. */
public final class AnimationDrawableHelper {
    public interface AnimationCallback {
        void onEnd();
    }

    private AnimationDrawableHelper() {
    }

    /** Stops a frame animation and drops its frames' callbacks. */
    public static void recycle(AnimationDrawable drawable) {
        if (drawable != null) {
            drawable.stop();
            drawable.setCallback(null);
        }
    }

    public static void release(AnimationDrawable drawable) {
        recycle(drawable);
    }

    public static void animateNumber(TextView view, int to) {
        animateNumber(view, to, 500L);
    }

    public static void animateNumber(TextView view, int to, long durationMs) {
        animateNumber(view, to, (int) durationMs, null);
    }

    /** Counts the text from its current number up (or down) to {@code to}; 0 ms sets it at once. */
    public static void animateNumber(final TextView view, final int to, int durationMs, final AnimationCallback callback) {
        if (view == null) return;
        int from;
        try {
            from = Integer.parseInt(view.getText().toString().trim());
        } catch (NumberFormatException e) {
            from = 0;
        }
        if (durationMs <= 0 || from == to) {
            view.setText(String.valueOf(to));
            if (callback != null) callback.onEnd();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, to).setDuration(durationMs);
        animator.addUpdateListener(a -> view.setText(String.valueOf(a.getAnimatedValue())));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                view.setText(String.valueOf(to));
                if (callback != null) callback.onEnd();
            }
        });
        animator.start();
    }
}
