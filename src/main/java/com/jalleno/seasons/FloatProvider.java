/*
 * Supplies a Lottie keyframe animation whose current value is one float coordinate.
 */
package com.jalleno.seasons;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

/** Source of one animated dimension (x or y) of a split point. */
public interface FloatProvider {
    BaseKeyframeAnimation<Float, Float> getValue();
}
