/*
 * Builds an endlessly repeating wobble that rotates a view around its own centre.
 */
package com.jalleno.seasons;

import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;

public class SpinAnimationFactory {
    public static Animation createSpinAnimation(int i) {
        // Pivot type 1 with 0.5 means the view's own centre. CycleInterpolator(i) runs i sine
        // cycles per 1500 ms pass, so with i = 3 the view swings between -5 and 5 degrees every
        // 500 ms.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 5.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setInterpolator(new CycleInterpolator(i));
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setDuration(1500);
        return rotateAnimation;
    }
}
