/*
 * A plain View whose alpha is swung between 0.4 and 1 by a repeating animator. startAnim replaces
 * any running animator, and stopAnim cancels it and restores full opacity.
 */
package com.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A background that breathes (its alpha goes 0.4 → 1 and back) while animating. */
public class BackgroundAlphaView extends View {
    public ValueAnimator animator;

    public BackgroundAlphaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnim() {
        // Stopping first ensures repeated calls never leave two animators writing alpha.
        stopAnim();
        animator = ValueAnimator.ofFloat(0.4f, 1f);
        animator.setDuration(800);
        // REVERSE with INFINITE repeats makes each 800 ms pass run 0.4 to 1 and then 1 to 0.4,
        // giving a 1.6 s cycle until stopAnim.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setAlpha((float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Alpha is reset even when no animator existed, so the view is fully opaque after any
        // stopAnim.
        setAlpha(1f);
    }
}
