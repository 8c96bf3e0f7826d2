/*
 * Builds a Lottie point animation whose x and y come from separate FloatProvider sources.
 * createAnimation reads both providers at the moment it is called and passes them to
 * SplitDimensionPathKeyframeAnimation, which animates the two dimensions independently.
 */
package com.jalleno.seasons;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableValue;

public class PointAnimatableFactory implements AnimatableValue<PointF, PointF> {
    public final FloatProvider xSource;
    public final FloatProvider ySource;

    public PointAnimatableFactory(FloatProvider xSource, FloatProvider ySource) {
        this.xSource = xSource;
        this.ySource = ySource;
    }

    @Override public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new SplitDimensionPathKeyframeAnimation(xSource.getValue(), ySource.getValue());
    }
}
