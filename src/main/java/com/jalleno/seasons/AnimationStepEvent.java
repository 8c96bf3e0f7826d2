/*
 * An immutable event with one flag, read either from the public final field or from
 * needAnimation().
 */
package com.jalleno.seasons;

/** Asks the home screen to play the "more steps" entrance animation when {@link #needAnimation()}. */
public class AnimationStepEvent {
    public final boolean needAnimation;

    public AnimationStepEvent(boolean needAnimation) {
        this.needAnimation = needAnimation;
    }

    public boolean needAnimation() {
        return needAnimation;
    }
}
